/*
 * API Gateway client interface that ApiClientFactory turns into a working proxy; its one annotated
 * call posts a sign-in request and parses the JSON reply.
 */
package com.zaldetec.babyapp.repo.wechat

import com.amazonaws.mobileconnectors.apigateway.ApiRequest
import com.amazonaws.mobileconnectors.apigateway.ApiResponse
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation
import com.amazonaws.mobileconnectors.apigateway.annotation.Service

@Service(endpoint = "NOT_REQUIRED")
interface CognitoWechatClient {

    @Operation(path = "/saveuser", method = "POST")
    fun loginwechatPost(request: AuthenticationRequest?): AuthenticationResponseModel?

    fun execute(request: ApiRequest?): ApiResponse?

}
