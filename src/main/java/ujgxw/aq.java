package ujgxw;

import com.welledex.ads.MvOfferInfo;

import org.json.JSONObject;

public class aq extends MvOfferInfo {
	public aq(JSONObject offer) {
		super(offer);
	}
}
