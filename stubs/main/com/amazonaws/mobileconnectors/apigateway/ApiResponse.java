// Stand-in for the AWS API Gateway SDK (not served): status code and JSON body of a reply.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiResponse {
    private final int statusCode;
    private final String body;

    public ApiResponse(int statusCode, String body) { this.statusCode = statusCode; this.body = body; }
    public int getStatusCode() { return statusCode; }
    public String getBody() { return body; }
}
