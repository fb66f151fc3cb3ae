package com.norriria.usrcck;

import org.json.JSONException;

public interface ClipboardListener {

	void ClipboardSuccess(String order_no) throws JSONException;
}
