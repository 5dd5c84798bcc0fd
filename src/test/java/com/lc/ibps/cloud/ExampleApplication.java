/*
 * Minimal Spring Boot application for tests, with one GET endpoint that echoes the repeated item
 * query parameter back as a list.
 */
package com.lc.ibps.cloud;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@SpringBootApplication
@Controller
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@GetMapping("/items")
	public List<String> items(@RequestParam List<String> item) {
		return item;
	}
}
