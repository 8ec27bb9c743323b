// Stand-in for the AWS API Gateway SDK (not served): a request to a path with a JSON body.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiRequest {
    private String path = "/";
    private String method = "GET";
    private String body;

    public ApiRequest withPath(String path) { this.path = path; return this; }
    public ApiRequest withHttpMethod(String method) { this.method = method; return this; }
    public ApiRequest withBody(String body) { this.body = body; return this; }
    public String getPath() { return path; }
    public String getHttpMethod() { return method; }
    public String getBody() { return body; }
}
