/*
 * Feeds the address list of ContactAddressManagerActivity by reading the activity's address list
 * on every call, so rows disappear when that list is changed and notifyDataSetChanged is called.
 * Each row keeps its view holder as the view tag. Each bind tags the default and delete controls
 * with the row's ShippingAddress, which AddressDefaultClickListener and AddressDeleteClickListener
 * read back. showDeleteDialog stores its Dialog in a field that the cancel and confirm listeners
 * close.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

public class AddressListAdapter extends BaseAdapter {
    /**
     * Holds the most recent delete-confirm dialog, replaced on each showDeleteDialog call;
     * CancelDeleteDialogListener and ConfirmDeleteDialogListener close it through this field.
     */
    Dialog dialog;
    LayoutInflater inflater;
    final ContactAddressManagerActivity activity;

    public AddressListAdapter(ContactAddressManagerActivity act, Context context) {
        this.activity = act;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The tapped row's key is captured in the confirm listener, so each dialog deletes the address
     * it was opened for.
     */
    protected void showDeleteDialog(String tag) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.common_dialog, null);
        TextView messageTxv = (TextView) view.findViewById(R.id.dialog_message);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel);
        Button okBtn = (Button) view.findViewById(R.id.dialog_sure);
        TextView titleTxv = (TextView) view.findViewById(R.id.dialog_title);

        titleTxv.setText("提示");

        messageTxv.setText("确实要删除吗");

        cancelBtn.setText("取消");
        okBtn.setText("确定");

        dialog = new Dialog(activity,
                R.style.blank_dialog);
        dialog.setContentView(view);
        dialog.show();

        cancelBtn.setOnClickListener(new CancelDeleteDialogListener(this));
        okBtn.setOnClickListener(new ConfirmDeleteDialogListener(this, tag));
    }

    @Override
    public int getCount() {
        return ContactAddressManagerActivity.getAddresses(activity).size();
    }

    @Override
    public Object getItem(int position) {

        return ContactAddressManagerActivity.getAddresses(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddressViewHolder holder = null;
        // Views are looked up and listeners attached only when a row is first inflated. Recycled
        // rows get the holder back from the tag, and their listeners read the address from tags
        // that are reset below on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.contact_address_manager_address_item, null);
            holder = new AddressViewHolder(this);
            holder.checkIcon = (ImageView) convertView
                    .findViewById(R.id.img_contact_manager_current);
            holder.locationText = (TextView) convertView
                    .findViewById(R.id.tv_address_location);
            holder.detailText = (TextView) convertView
                    .findViewById(R.id.tv_address_detail);
            holder.zipcodeText = (TextView) convertView
                    .findViewById(R.id.tv_address_zipcode);
            holder.defaultText = (TextView) convertView
                    .findViewById(R.id.tv_cb_default);
            holder.deleteText = (TextView) convertView
                    .findViewById(R.id.tv_del);
            holder.defaultCheckIcon = (ImageView) convertView
                    .findViewById(R.id.img_default);
            holder.dividerView = convertView
                    .findViewById(R.id.v_split_01);
            holder.topLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_top);
            // One listener instance serves both the checkbox icon and its label, because both
            // carry the same address tag.
            AddressDefaultClickListener defaultListener = new AddressDefaultClickListener(this);
            holder.defaultCheckIcon.setOnClickListener(defaultListener);
            holder.defaultText.setOnClickListener(defaultListener);
            holder.deleteText
                    .setOnClickListener(new AddressDeleteClickListener(this));
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        ShippingAddress shippingAddress = (ShippingAddress) getItem(position);

        // An address id of 1 is treated as the default: the box is checked, the default label is
        // shown, and the delete control is hidden.
        boolean isDefault = shippingAddress.getAddressId() == 1;
        if (isDefault) {
            holder.defaultCheckIcon.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.checkbox_checked));
        } else {
            holder.defaultCheckIcon.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.checkbox_not_checked));
        }

        // Tags are rewritten on every bind because a recycled view still carries the previous
        // row's address.
        holder.defaultCheckIcon.setTag(shippingAddress);
        holder.defaultText.setText(shippingAddress.getAddressId() == 1 ? activity
                .getString(R.string.default_address_desc) : activity
                .getString(R.string.set_default_address_desc));
        if (shippingAddress.getAddressId() == 1) {
            holder.deleteText.setVisibility(View.GONE);
        } else {
            holder.deleteText.setVisibility(View.VISIBLE);
        }
        holder.deleteText.setTag(shippingAddress);
        holder.defaultText.setTag(shippingAddress);

        // Joins province, city and district with single spaces, e.g. "A", "B", "C" gives "A B C".
        holder.locationText.setText(shippingAddress.getProvince() + " "
                + shippingAddress.getCity() + " "
                + shippingAddress.getDistrict());
        holder.detailText.setText(shippingAddress.getStreet());
        holder.zipcodeText.setText(shippingAddress.getPostcode());
        holder.checkIcon.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        // The check mark follows the row whose key matches the activity's current contact address,
        // and String.valueOf makes a null on either side compare as "null". The next check then
        // hides the mark unless isOnlyAddress is true.
        if (String
                .valueOf(ContactAddressManagerActivity.getCurrentContactAddr(activity))
                .equals(String.valueOf(shippingAddress.getUniqueKey()))) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        if (!ContactAddressManagerActivity.isOnlyAddress(activity)) {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // When isOnlyAddress is true, a row shows only its address text and check mark. Otherwise
        // the list view's item click listener is cleared on each bind, so rows respond only
        // through their default and delete controls.
        if (ContactAddressManagerActivity.isOnlyAddress(activity)) {
            holder.defaultCheckIcon.setVisibility(View.GONE);
            holder.defaultText.setVisibility(View.GONE);
            holder.deleteText.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
        } else {
            ContactAddressManagerActivity.getAddressListView(activity).setOnItemClickListener(null);
        }
        return convertView;
    }

}
