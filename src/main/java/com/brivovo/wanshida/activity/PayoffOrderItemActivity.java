/*
 * Lists the items of the cart order received under "cart2diinner" and opens ProductDetailActivity
 * for a tapped row. onCreate keeps the order's item list, binds the back button and list, then
 * creates PayoffOrderItemAdapter with this activity, which can read the list through the static
 * getItems accessor. The static instance field holds the most recently created activity.
 */
package com.brivovo.wanshida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import java.util.List;

import unnamed.CartOrder;
import unnamed.PayoffOrderItemAdapter;
import unnamed.ShopCartProduct;

public class PayoffOrderItemActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	// Layout id variables
	private Button backButton;
	private TextView titleText;

	private ListView orderList;

	/**
	 * Set to the newest instance in onCreate; nothing in this class clears it.
	 */
	private static PayoffOrderItemActivity instance;

	private CartOrder orderInfo;

	private List items;

	/**
	 * Static accessor that gives outside code the item list set in onCreate.
	 */
	public static List getItems(PayoffOrderItemActivity activity) {
		return activity.items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payoff_orderproduct);
		instance = this;
		Intent intent = getIntent();
		orderInfo = (CartOrder) intent.getSerializableExtra("cart2diinner");
		// items must be set before initAdapter builds the adapter, and onItemClick indexes it
		// directly.
		items = orderInfo.getItems();

		initViews();
		setListener();
		initAdapter();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);

		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		titleText.setText(getResources().getString(R.string.payoff_orderproduct));

		orderList = (ListView) findViewById(R.id.order_listview);
	}

	private void setListener() {
		backButton.setOnClickListener(this);
		orderList.setOnItemClickListener(this);
	}

	private void goBack() {
		this.finish();
	}

	void initAdapter() {
		PayoffOrderItemAdapter adapter = new PayoffOrderItemAdapter(this);
		orderList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.topbar_left_btn) {
			goBack();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ProductDetailActivity.class);
		ShopCartProduct item = (ShopCartProduct) items.get(position);
		intent.putExtra("fromType", 0);
		intent.putExtra("productId", item.getProductId());
		intent.putExtra("product_title", item.getTitle());
		intent.putExtra("product_content", item.getContent());
		intent.putExtra("product_price", item.getPrice());
		startActivity(intent);
	}

}
