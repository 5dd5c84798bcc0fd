/*
 * Registers a JSON return-value handler with Spring MVC, built from the injected ObjectMapper, and
 * pulls in Spring Boot's MVC setup with its web properties. The constructor stores the mapper, the
 * bean method wraps it in a handler, and addReturnValueHandlers calls that method to append the
 * handler.
 */
package com.lc.ibps.cloud.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.cloud.jackson.spring.JsonReturnHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.web.WebProperties;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.Order;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * With proxyBeanMethods false, calls to jsonReturnHandler() from inside this class are plain
 * method calls, so each call builds a new handler instead of returning the container's bean.
 */
@Configuration(proxyBeanMethods = false)
@Import(WebMvcAutoConfiguration.EnableWebMvcConfiguration.class)
@EnableConfigurationProperties({ WebMvcProperties.class, WebProperties.class })
@Order(0)
public class WebConfig implements WebMvcConfigurer {

	private static final Logger log = LoggerFactory.getLogger(WebConfig.class);

	// Set once in the constructor and passed to every handler the bean method creates.
	private ObjectMapper mapper;

	@Autowired
	public WebConfig(ObjectMapper mapper) {
		this.mapper = mapper;
	}

	@Bean
	public JsonReturnHandler jsonReturnHandler() {
		return new JsonReturnHandler(mapper);
	}

	@Override
	public void addReturnValueHandlers(List<HandlerMethodReturnValueHandler> returnValueHandlers) {
		if (log.isInfoEnabled()) {
			log.info("returnValueHandlers -> {}", returnValueHandlers);
		}

		// Spring MVC consults handlers added here after its built-in return-value handlers, so
		// this one only receives return values none of those claim.
		returnValueHandlers.add(jsonReturnHandler());
	}
}
