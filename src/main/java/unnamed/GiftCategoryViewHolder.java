/*
 * Holds the title and subcategory grid of one category row, kept in the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

import com.brivovo.wanshida.tools.NoScrollGridView;

/**
 * 数据显示工具类
 * */
class GiftCategoryViewHolder {
	
	final GiftCategoryAdapter adapter;
	TextView title;
	NoScrollGridView grid;
	
	GiftCategoryViewHolder(GiftCategoryAdapter adapter){
		this.adapter = adapter;
	}

}
