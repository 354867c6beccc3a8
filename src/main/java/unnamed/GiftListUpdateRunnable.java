/*
 * When run, passes the list given at construction to FileUtils.saveGiftCategory; run does nothing
 * else.
 */
package unnamed;

import com.brivovo.wanshida.activity.GiftFragment;

import java.util.List;

/**
 * 更新礼品分类的运行程序，只是调用util中的方法
 *
 */
public class GiftListUpdateRunnable implements Runnable{
	
	final GiftFragment fragment;
	final List list;
	
	public GiftListUpdateRunnable(GiftFragment fragment, List list) {
		super();
		this.fragment = fragment;
		this.list = list;
	}



	@Override
	public void run() {
		FileUtils.saveGiftCategory(list);
	}

}
