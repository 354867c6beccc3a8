package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.MenuMembershipCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J29: Myself → membership card shows the demo user's card from the server (myCard); "申请升级"
 * (cardUp) lifts the card to the next level: the server's message, the new card number on the
 * screen, and the raised level when the card is opened again.
 */
public class J29MyCardTest extends AppDriver {
	@Test
	public void appliesForACardUpgrade() {
		login();
		tab(3);
		click(R.id.myself_fragment_vipcard);
		follow(MenuMembershipCardActivity.class);
		waitFor("my card", () -> "当前等级：普通会员卡".equals(text(R.id.membershipcard_currentlevel_tv)));
		assertEquals("会员卡号：886601000101", text(R.id.membershipcard_cardnum_tv));
		assertEquals("实体卡：未绑定实体卡", text(R.id.membershipcard_entitycard_tv));
		assertEquals(View.VISIBLE, current.findViewById(R.id.membershipcard_applyupdate_tv).getVisibility());

		click(R.id.membershipcard_applyupdate_tv);
		waitFor("upgrade answer", () -> "升级成功，您已成为银卡会员".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("会员卡号：886601000102", text(R.id.membershipcard_cardnum_tv));
		assertEquals("实体卡：886601000101", text(R.id.membershipcard_entitycard_tv));

		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);
		click(R.id.myself_fragment_vipcard);
		follow(MenuMembershipCardActivity.class);
		waitFor("card after upgrade", () -> "当前等级：银卡会员".equals(text(R.id.membershipcard_currentlevel_tv)));
		assertEquals("会员卡号：886601000102", text(R.id.membershipcard_cardnum_tv));
	}

	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}
}
