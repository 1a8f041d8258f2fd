package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * JSON value entry object creator.
 */
final class JsonEntryFactory implements JsonUtils.JsonCreator {
    private JsonBridge bridge;
    /**
     * @param bridge The JSON bridge.
     */
    JsonEntryFactory(JsonBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object create(JSONObject jSONObject, String s) {
        // optJSONObject returns null when the key is missing or does not hold an object, so
        // JsonValueObject may receive null.
        return new JsonValueObject(JsonBridge.getContext(this.bridge), s, jSONObject.optJSONObject(s));
    }
}
