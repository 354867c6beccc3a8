/*
 * Confirms a three-spinner region picker dialog. It saves the selected province, city and district
 * on the owning activity, joined with "--", writes a shorter display string into the city view,
 * and then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

class AddressPickerConfirmListener implements View.OnClickListener {
    final ShowRegionDialogListener owner;
    final Spinner view;
    final Spinner citySpinner;
    final Spinner view2;
    final Dialog dialog;

    AddressPickerConfirmListener(ShowRegionDialogListener owner, Spinner provinceSpinner, Spinner citySpinner, Spinner districtSpinner, Dialog dialog) {
        this.owner = owner;
        this.view = provinceSpinner;
        this.citySpinner = citySpinner;
        this.view2 = districtSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String provinceName = this.view.getSelectedItem().toString();
        String cityName = this.citySpinner.getSelectedItem().toString();
        String districtName = this.view2.getSelectedItem().toString();
        AddContactAddressActivity.setRegionText(this.owner.activity, provinceName + "--" + cityName + "--" + districtName);
        // Repeated names are dropped. Province "A", city "A" and district "B" give "AB"; three
        // different names are joined with no separator.
        String displayAddress = cityName.equals(provinceName) ? provinceName : provinceName + cityName;
        if (!districtName.equals(cityName)) {
            displayAddress = displayAddress + districtName;
        }
        AddContactAddressActivity.getCityView(this.owner.activity).setText(displayAddress);
        this.dialog.cancel();
    }
}
