/*
 * Turns an advertisement API reply into a list of RecordEntry objects. The constructor stores the
 * raw JSON and calls parse once, so the list is complete before getAdvertisements can be called.
 * Entries are built only when the reply code is 100 and data is present. Any exception during
 * parsing replaces the whole list with null, so a caller gets either every entry or nothing.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertisementResponse extends ApiResponse {
    /**
     * Reply code read from the "code" key; it stays 0 when the key is absent, so no entries are
     * parsed.
     */
    public int code2;
    public String message4;
    private String json;

    /**
     * Null only after parsing threw; otherwise a list that may be empty.
     */
    private ArrayList advertisements;

    public AdvertisementResponse(String data) {
        super(data);
        json = data;
        advertisements = new ArrayList<RecordEntry>();
        parse();
    }

    private void parse() {
        try {
            JSONObject parser = new JSONObject(json);

            if (!parser.isNull("code")) {
                code2 = parser.getInt("code");
            } else {
                // With no code there is nothing to trust in the rest of the reply, so parsing
                // stops and the list stays empty.
                return;
            }

            if (!parser.isNull("message")) {
                message4 = parser.getString("message");
            }

            if (code2 == 100 && !parser.isNull("data")) {
                JSONArray jsonArray = parser.getJSONArray("data");

                for (int i=0;i<jsonArray.length();i++) {
                	JSONObject json2 = jsonArray.getJSONObject(i);
                	
                	RecordEntry entity = new RecordEntry();

                    if (!json2.isNull("isNew")) {
                    	entity.setCount(json2.getInt("isNew"));
                    }

                    if (!json2.isNull("advertisingID")) {
                    	entity.setCode(json2.getInt("advertisingID"));
                    }
                    
                    if (!json2.isNull("title")) {
                    	entity.setSource(json2.getString("title"));
                    }

                    if (!json2.isNull("image")) {
                        JSONObject json3 = json2.getJSONObject("image");
                        
                        if (!json3.isNull("img")) {
                        	entity.setName(json3.getString("img"));
                        }
                        if (!json3.isNull("imgDate")) {
                        	entity.setTimestamp(json3.getLong("imgDate"));
                        }
                    }

                    if (!json2.isNull("updateDate")) {
                    	entity.setExtra(json2.getString("updateDate"));
                    }

                    // An empty "type" string gives level 0 and an empty path. Otherwise the value
                    // is read as an int: for "type":"2" with "linkInfo":"x", the level is 2 and
                    // the path is "x". Types other than 1, 2 or 3 keep their level but leave the
                    // path unset.
                    if (!json2.isNull("type")) {
                    	if ((json2.getString("type") == null) || "".equals(json2.getString("type"))) {
                    		entity.setLevel(0);
                        	entity.setPath("");
                        } else {
                        	int type = json2.getInt("type");
                        	entity.setLevel(type);
                        	switch (type) {
                        	case 1 :
                        		if (!json2.isNull("linkInfo")) {
                        			entity.setPath(json2.getString("linkInfo"));
                                }
                        		break;
                        	case 2 :
                        		if (!json2.isNull("linkInfo")) {
                        			entity.setPath(json2.getString("linkInfo"));
                                }
                        		break;
                        	case 3 :
                        		if (!json2.isNull("linkInfo")) {
                        			entity.setPath(json2.getString("linkInfo"));
                                }
                        		break;
                        	}
                        }
                    }
                    
                    advertisements.add(entity);
                }
            }
        } catch (Exception e) {
            // Entries added before the failure are dropped along with the list.
            advertisements = null;
        }
    }

    public ArrayList getAdvertisements() {
        return advertisements != null ? advertisements : null;
    }
}
