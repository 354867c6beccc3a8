/*
 * Reacts to a city being picked in a spinner by rebuilding the district data and attaching a new
 * adapter to the district spinner. That data lives on the activity behind the given dialog
 * listener and is reached through the activity's static accessors. The city list, district list,
 * name array and adapter are all held there; this listener only reads the city list and writes the
 * other three.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

class AddressSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	final ShowRegionDialogListener dialogListener;

	final Spinner districtSpinner;

	AddressSpinnerSelectListener(ShowRegionDialogListener showregiondialoglistener,
			Spinner spinner) {
		this.dialogListener = showregiondialoglistener;
		this.districtSpinner = spinner;
	}

	// reloads the district spinner for the selected city
	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// The selected position indexes the activity's city list, so the spinner and that list
		// must stay in the same order; the city's address id picks the zones.
		AddContactAddressActivity.setDistrictList(this.dialogListener.activity,AddContactAddressActivity.getAddressRepository(this.dialogListener.activity).getZonesByCity(((AddressInfo)AddContactAddressActivity.getCityList(this.dialogListener.activity).get(i)).getAddressId()));
		
		// A city without zones gets one placeholder entry with id "-1" carrying the city's own
		// name, so the district spinner still offers one choice.
		if (AddContactAddressActivity.getDistrictList(this.dialogListener.activity) == null
				|| AddContactAddressActivity.getDistrictList(this.dialogListener.activity).size() == 0)
			AddContactAddressActivity.getDistrictList(this.dialogListener.activity).add(new AddressInfo("-1",
					((AddressInfo) AddContactAddressActivity.getCityList(this.dialogListener.activity).get(i)).getAddressName()));
		
		// Names are rebuilt from the district list before the adapter is made, since the adapter
		// is built over that name array.
		AddContactAddressActivity.setDistrictNames(this.dialogListener.activity,AddContactAddressActivity.toNameArrayOf(this.dialogListener.activity,AddContactAddressActivity.getDistrictList(this.dialogListener.activity)));
		
		AddContactAddressActivity.setDistrictAdapter(this.dialogListener.activity,new ArraySpinnerAdapter(
				AddContactAddressActivity.getInstance(), android.R.layout.simple_spinner_item, AddContactAddressActivity.getDistrictNames(this.dialogListener.activity)));
		
		districtSpinner.setAdapter(AddContactAddressActivity.getDistrictAdapter(this.dialogListener.activity));
	}

	@Override
	public void onNothingSelected(AdapterView adapterview) {
	}
}
