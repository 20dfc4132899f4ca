package ujgxw;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** The offers of one ad type. */
public class k extends ArrayList<aq> {
	public k(JSONArray offers) throws JSONException {
		for (int i = 0; i < offers.length(); i++) {
			add(new aq(offers.getJSONObject(i)));
		}
	}
}
