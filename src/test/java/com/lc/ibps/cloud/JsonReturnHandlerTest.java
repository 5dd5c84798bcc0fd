/*
 * Boots the full application with indented Jackson output and calls /items through MockMvc,
 * checking that the response is JSON written by the application's configured ObjectMapper.
 */
package com.lc.ibps.cloud;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "spring.jackson.serialization.indent-output=true")
@AutoConfigureMockMvc
class JsonReturnHandlerTest {

	@Autowired
	private MockMvc mvc;

	@Test
	void writesReturnValueWithApplicationMapper() throws Exception {
		// The two item values bind to the list [a, b]. With indent-output on, Jackson's default
		// pretty printer puts spaces inside the brackets, so the exact string shows the configured
		// mapper did the writing.
		mvc.perform(get("/items").param("item", "a", "b"))
				.andExpect(content().contentType("application/json"))
				.andExpect(content().string("[ \"a\", \"b\" ]"));
	}
}
