// Stand-in for the AWS API Gateway SDK (not served). build() returns a proxy of the client interface
// whose @Operation methods send their argument as JSON to an in-process backend (one handler per
// "METHOD /path", see ApiBackend) and map the JSON reply onto the method's return type.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ApiClientFactory {
    /**
     * region, endpoint and credentialsProvider are only stored here and nothing is sent; the real
     * factory signs requests with the provider and sends them to the endpoint.
     */
    private String region;
    private String endpoint;
    private AWSCredentialsProvider credentialsProvider;

    public ApiClientFactory region(String region) { this.region = region; return this; }
    public ApiClientFactory endpoint(String endpoint) { this.endpoint = endpoint; return this; }
    public ApiClientFactory credentialsProvider(AWSCredentialsProvider provider) { this.credentialsProvider = provider; return this; }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        final Gson gson = new Gson();
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            if (method.getName().equals("execute")) return ApiBackend.handle((ApiRequest) args[0]);
            Operation op = method.getAnnotation(Operation.class);
            if (op == null) throw new UnsupportedOperationException(method.getName());
            ApiRequest request = new ApiRequest().withPath(op.path()).withHttpMethod(op.method())
                    .withBody(args == null || args.length == 0 ? null : gson.toJson(args[0]));
            ApiResponse response = ApiBackend.handle(request);
            // The real client throws ApiClientException for an error status.
            if (response.getStatusCode() >= 300) throw new RuntimeException("API Gateway " + response.getStatusCode() + ": " + response.getBody());
            return response.getBody() == null ? null : gson.fromJson(response.getBody(), method.getGenericReturnType());
        });
    }
}
