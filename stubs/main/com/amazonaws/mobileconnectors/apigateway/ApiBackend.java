// Part of the API Gateway stand-in (not served): the in-process backend. POST /saveuser saves a
// WeChat user (by userId, kept for the process) and answers its Cognito developer identity, an
// OpenID token and userType NEW on the first save, EXISTING after.
package com.amazonaws.mobileconnectors.apigateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ApiBackend {
    private static final Map<String, String> identities = new HashMap<>();

    private ApiBackend() {}

    public static synchronized ApiResponse handle(ApiRequest request) {
        if (!"POST".equals(request.getHttpMethod()) || !"/saveuser".equals(request.getPath())) {
            return new ApiResponse(404, "{\"message\":\"Missing Authentication Token\"}");
        }
        JsonObject body = new Gson().fromJson(request.getBody(), JsonObject.class);
        if (body == null || !body.has("userId") || body.get("userId").getAsString().isEmpty()) {
            return new ApiResponse(400, "{\"message\":\"userId required\"}");
        }
        String userId = body.get("userId").getAsString();
        boolean isNew = !identities.containsKey(userId);
        if (isNew) identities.put(userId, "cn-north-1:" + UUID.randomUUID());
        JsonObject reply = new JsonObject();
        reply.addProperty("identityId", identities.get(userId));
        reply.addProperty("token", UUID.randomUUID().toString());
        reply.addProperty("userType", isNew ? "NEW" : "EXISTING");
        reply.addProperty("status", "SUCCESS");
        return new ApiResponse(200, reply.toString());
    }
}
