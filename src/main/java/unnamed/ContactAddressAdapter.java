/*
 * List adapter for the contact-manager screen that reads its rows straight from the activity's
 * contact list, so count and items reflect that list at each call. getView inflates a row once,
 * caches its views in a ContactViewHolder kept as the row's tag, and tags the checkbox, label and
 * delete button with the row's ContactInfo. The shared click listeners read that tag to learn
 * which contact was tapped. Delete taps go through showDeleteDialog, whose dialog is kept for the
 * cancel and confirm listeners.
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

public class ContactAddressAdapter extends BaseAdapter {

    final ContactAddressManagerActivity activity;

    LayoutInflater inflater;

    /**
     * Most recently shown delete-confirmation dialog; replaced on each showDeleteDialog call and
     * closed through this field by CancelDialogListener and ConfirmDeleteListener.
     */
    Dialog confirmDialog;

    public ContactAddressAdapter(ContactAddressManagerActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds and shows a confirmation dialog from the common_dialog layout and fills in its texts;
     * contactId travels only into the ConfirmDeleteListener, so deletion runs only if the user
     * confirms.
     */
    protected void showDeleteDialog(final String contactId) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.common_dialog, null);

        TextView dialog_message;
        Button dialog_cancel;
        Button dialog_sure;

        dialog_message = (TextView)dialogView.findViewById(R.id.dialog_message);
        dialog_cancel = (Button)dialogView.findViewById(R.id.dialog_cancel);
        dialog_sure = (Button)dialogView.findViewById(R.id.dialog_sure);
        TextView dialog_title = (TextView)dialogView.findViewById(R.id.dialog_title);
        dialog_title.setText("提示");
        dialog_message.setText("确实要删除吗");
        dialog_cancel.setText("取消");
        dialog_sure.setText("确定");

        confirmDialog = new Dialog(activity, R.style.blank_dialog);
        confirmDialog.setContentView(dialogView);
        confirmDialog.show();

        dialog_cancel.setOnClickListener(new CancelDialogListener(this));

        dialog_sure.setOnClickListener(new ConfirmDeleteListener(this, contactId));
    }

    @Override
    public int getCount() {
        return ContactAddressManagerActivity.getContacts(activity).size();
    }

    @Override
    public Object getItem(int i) {
        return ContactAddressManagerActivity.getContacts(activity).get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewgroup) {

        ContactViewHolder holder;

        // A null contentView means there is no recycled row, so the layout is inflated and its
        // views looked up once; a recycled row takes its holder back from the tag.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.contact_address_manager_contact_item, null);
            holder = new ContactViewHolder(this);
            holder.avatar = (ImageView)contentView.findViewById(R.id.img_contact_manager_current);

            holder.nameView = (TextView)contentView.findViewById(R.id.tv_contact_name);
            holder.phoneView = (TextView)contentView.findViewById(R.id.tv_contact_phone);
            holder.defaultLabel = (TextView)contentView.findViewById(R.id.tv_cb_default);
            holder.deleteButton = (TextView)contentView.findViewById(R.id.tv_del);

            holder.defaultCheckBox = (ImageView)contentView.findViewById(R.id.img_default);
            holder.divider = contentView.findViewById(R.id.v_split_01);
            holder.container = (RelativeLayout)contentView.findViewById(R.id.rl_top);
            // One listener serves both checkbox and label; it reads the contact from the tapped
            // view's tag, which is reset on every bind below.
            ContactItemClickListener listener = new ContactItemClickListener(this);

            holder.defaultCheckBox.setOnClickListener(listener);
            holder.defaultLabel.setOnClickListener(listener);
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this));
            contentView.setTag(holder);

        } else {
            holder = (ContactViewHolder)contentView.getTag();
        }

        ContactInfo contact = (ContactInfo)getItem(position);
        // A contactId of 1 marks the default contact; SetDefaultContactTask writes 1 to the chosen
        // contact and 0 to all others.
        boolean isDefaultContact = contact.getContactId() == 1;

        if (isDefaultContact) {
            holder.defaultCheckBox.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.checkbox_checked));
        } else {
            holder.defaultCheckBox.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.checkbox_not_checked));
        }
        holder.defaultCheckBox.setTag(contact);
        holder.defaultLabel.setText(contact.getContactId() == 1 ? activity
                .getString(R.string.default_contact_desc) : activity
                .getString(R.string.set_default_contact_desc));
        holder.deleteButton.setTag(contact);
        holder.defaultLabel.setTag(contact);
        holder.nameView.setText(contact.getContactName());
        holder.phoneView.setText(contact.getContactPhone());
        // This visibility is replaced by the branches below, which decide the avatar from the
        // current contact id and isOnlyContact.
        holder.avatar.setVisibility(isDefaultContact ? View.VISIBLE : View.GONE);

        // Both sides become strings so the current id and the contact key compare by text; the
        // avatar shows only on the matching row.
        if (String.valueOf(ContactAddressManagerActivity.getCurrentContactId(activity)).equals(
                String.valueOf(contact.getKey()))) {
            holder.avatar.setVisibility(View.VISIBLE);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }

        // When isOnlyContact is false the avatar is hidden on every row, whatever the match above.
        if (!ContactAddressManagerActivity.isOnlyContact(activity)) {
            holder.avatar.setVisibility(View.GONE);
        }
        if (contact.getContactId() == 1) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // When isOnlyContact is true the row hides its checkbox, label, delete button, divider and
        // top container; otherwise the list's item click listener is cleared on each bind.
        if (ContactAddressManagerActivity.isOnlyContact(activity)) {
            holder.defaultCheckBox.setVisibility(View.GONE);
            holder.defaultLabel.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
        } else {
            ContactAddressManagerActivity.getContactListView(activity).setOnItemClickListener(null);
        }

        return contentView;
    }
}
