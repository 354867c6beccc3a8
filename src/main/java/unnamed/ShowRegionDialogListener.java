/*
 * On click, builds a dialog with province, city and district spinners filled from the activity's
 * adapters, and shows it. It then wires selection listeners so that choosing a province acts on
 * the city spinner and choosing a city acts on the district spinner. The OK button's listener
 * receives all three spinners and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.AddContactAddressActivity;

public class ShowRegionDialogListener implements View.OnClickListener {
	final AddContactAddressActivity activity;

	public ShowRegionDialogListener(AddContactAddressActivity addContactAddressActivity) {
		activity = addContactAddressActivity;
	}

	@Override
    public void onClick(View view) {
        // The dialog and inflater take their context from the static getInstance() rather than
        // from the stored activity field, while the adapters come from that field.
        final Dialog dialog = new Dialog(AddContactAddressActivity.getInstance(), R.style.blank_dialog);
		View result = LayoutInflater.from(AddContactAddressActivity.getInstance()).inflate(R.layout.select_province_city_dialog,
				null);
        dialog.setContentView(result);

        Spinner provinceSpinner = (Spinner) result.findViewById(R.id.province_spinner);
        Spinner cityPicker = (Spinner) result.findViewById(R.id.city_spinner);
        Spinner districtSpinner = (Spinner) result.findViewById(R.id.zone_spinner);
        Button okButton = (Button) result.findViewById(R.id.select_pcz_ok);

        provinceSpinner.setAdapter(AddContactAddressActivity.getProvinceAdapter(activity));
        cityPicker.setAdapter(AddContactAddressActivity.getCityAdapter(activity));
        districtSpinner.setAdapter(AddContactAddressActivity.getDistrictAdapter(activity));
        dialog.show();

        provinceSpinner.setOnItemSelectedListener(new CityItemSelectedListener(this, cityPicker));
        cityPicker.setOnItemSelectedListener(new AddressSpinnerSelectListener(this, districtSpinner));
        okButton.setOnClickListener(new AddressPickerConfirmListener(this, provinceSpinner, cityPicker, districtSpinner, dialog));
    }
}
