/*
 * Reads the profile editor's inputs, checks their lengths, stores them on the activity and then
 * starts ProfileModifyTask, which reads those stored values back. Each field is trimmed, stored
 * and then checked. A failed check therefore leaves the earlier fields already stored, shows a
 * toast and saves nothing.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MyselfInfoActivity;

/**
 * Click listener for the save button in the profile editor. Validates the field lengths;
 * on success it joins the checked "like" boxes, stores everything into the screen's fields
 * and starts {@link ProfileModifyTask}.
 */
public class ProfileSaveClickListener implements View.OnClickListener {

    final MyselfInfoActivity activity;

    public ProfileSaveClickListener(MyselfInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        MyselfInfoActivity.setNickname(activity, MyselfInfoActivity.getNicknameEdit(activity).getText().toString()
                .trim());
        // Limits apply to the trimmed length: nickname 12, city 10, job 10, education 10 and
        // signature 50. A 13-character nickname stops here.
        if (MyselfInfoActivity.getNickname(activity).length() > 12) {
            AppUtils.showToast(MyselfInfoActivity.getSelf(activity), "昵称不能超过12个字符");
            return;
        }
        
        // The radios and the birthday text need no length check. Gender becomes "1" for man and
        // "0" otherwise and is stored through setCity, which ProfileModifyTask sends as sex.
        MyselfInfoActivity.setCity(activity, MyselfInfoActivity.getManRadio(activity).isChecked() ? "1" : "0");

        MyselfInfoActivity.setJob(activity, MyselfInfoActivity.getBirthdayView(activity).getText().toString().trim());

        MyselfInfoActivity.setEducation(activity, MyselfInfoActivity.getCityEdit(activity).getText().toString().trim());
        if (MyselfInfoActivity.getEducation(activity).length() > 10) {
            AppUtils.showToast(MyselfInfoActivity.getSelf(activity), "城市不能超过10个字符");
            return;
        }

        MyselfInfoActivity.setGender(activity, MyselfInfoActivity.getJobEdit(activity).getText().toString().trim());
        if (MyselfInfoActivity.getGender(activity).length() > 10) {
            AppUtils.showToast(MyselfInfoActivity.getSelf(activity), "职业不能超过10个字符");
            return;
        }
        
        MyselfInfoActivity.setBirthday(activity, MyselfInfoActivity.getMarryYesRadio(activity).isChecked() ? "已婚" : "未婚");

        MyselfInfoActivity.setSignature(activity, MyselfInfoActivity.getEduEdit(activity).getText().toString().trim());
        if (MyselfInfoActivity.getSignature(activity).length() > 10) {
            AppUtils.showToast(MyselfInfoActivity.getSelf(activity), "教育情况不能超过10个字符");
            return;
        }

        MyselfInfoActivity.setHobbies(activity, MyselfInfoActivity.getSignatureEdit(activity).getText().toString().trim());
        if (MyselfInfoActivity.getHobbies(activity).length() > 50) {
            AppUtils.showToast(MyselfInfoActivity.getSelf(activity), "签名不能超过50个字符");
            return;
        }

        // Checked like boxes are joined by commas with no leading or trailing comma. For example,
        // boxes A and C checked give "A,C", and none checked gives an empty string.
        StringBuffer like = new StringBuffer();
        String separator = "";
        for (int i = 0; i < MyselfInfoActivity.getLikeBoxes(activity).length; i++) {
            if (MyselfInfoActivity.getLikeBoxes(activity)[i].isChecked()) {
                like.append(separator);
                like.append(MyselfInfoActivity.getLikeBoxes(activity)[i].getText().toString());
                // The separator changes only after the first appended item, so the first value is
                // preceded by an empty string.
                if (separator.length() == 0) {
                    separator = ",";
                }
            }
        }
        MyselfInfoActivity.setMarriage(activity, like.toString());
        
        // 保存
        ProfileModifyTask task = new ProfileModifyTask(activity);
        task.execute();
    }
}
