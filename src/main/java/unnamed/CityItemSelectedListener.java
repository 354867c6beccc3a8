/*
 * Rebuilds the city spinner whenever an item is chosen in the spinner it listens to. The selected
 * position indexes the activity's province list, and that province's id fetches its cities from
 * the repository. The cities are turned into a name array, wrapped in a new adapter and set on the
 * spinner passed in. All lists and adapters live on the activity, so this listener keeps no state
 * of its own.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

/**
 * Selection listener for the province spinner: re-populates the city spinner from the
 * address repository whenever a province is chosen, and adds a fallback entry when the
 * city list is empty.
 */
class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ShowRegionDialogListener host;
    final Spinner spinner;

    CityItemSelectedListener(ShowRegionDialogListener host, Spinner spinner) {
        this.host = host;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // position comes from the listening spinner's adapter, so that adapter must list provinces
        // in the same order as the activity's province list.
        AddContactAddressActivity.setCityList(host.activity, AddContactAddressActivity.getAddressRepository(host.activity).getCitiesByProvince(
                AddContactAddressActivity.getProvinceList(host.activity).get(position).getAddressId()));
        if (AddContactAddressActivity.getCityList(host.activity) == null || AddContactAddressActivity.getCityList(host.activity).size() == 0) {
            AddContactAddressActivity.getCityList(host.activity).add(
                    new AddressInfo("-1", AddContactAddressActivity.getProvinceList(host.activity).get(position).getAddressName()));
        }
        AddContactAddressActivity.setCityNames(host.activity, AddContactAddressActivity.toNameArrayOf(host.activity, AddContactAddressActivity.getCityList(host.activity)));
        AddContactAddressActivity.setCityAdapter(host.activity, new ArraySpinnerAdapter(
                AddContactAddressActivity.getInstance(), android.R.layout.simple_spinner_item,
                AddContactAddressActivity.getCityNames(host.activity)));
        // A fresh adapter is set on every selection, so the previous province's cities are fully
        // replaced rather than merged.
        spinner.setAdapter(AddContactAddressActivity.getCityAdapter(host.activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
