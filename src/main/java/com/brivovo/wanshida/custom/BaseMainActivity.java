package com.brivovo.wanshida.custom;

/**
 * 
 * 主流程界面的基础界面
 */
public class BaseMainActivity extends BaseActivity {
}
