/*
 * Writes any controller return value directly to the servlet response as JSON through the injected
 * ObjectMapper, skipping view resolution. Because it is built from a supplied mapper, the JSON
 * follows whatever settings that mapper carries.
 */
package com.lc.ibps.cloud.jackson.spring;

import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.method.support.ModelAndViewContainer;

public class JsonReturnHandler implements HandlerMethodReturnValueHandler {

	private ObjectMapper mapper;

	public JsonReturnHandler(ObjectMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public boolean supportsReturnType(MethodParameter returnType) {
		// Accepts every return type, so any value it is consulted for is written as JSON; a null
		// value becomes the JSON literal null.
		return true;
	}

	@Override
	public void handleReturnValue(Object returnValue, MethodParameter returnType, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest) throws Exception {
		// Marking the request handled stops Spring from trying to resolve and render a view after
		// the body has been written.
		mavContainer.setRequestHandled(true);
		HttpServletResponse response = webRequest.getNativeResponse(HttpServletResponse.class);
		response.setContentType(MediaType.APPLICATION_JSON_VALUE);
		mapper.writeValue(response.getOutputStream(), returnValue);
	}
}
