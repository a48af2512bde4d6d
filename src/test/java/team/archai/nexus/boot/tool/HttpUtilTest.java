/*
 * Checks that HttpUtil writes a map as a UTF-8 JSON body, with status 200 for plain responses and
 * the enum's code for error responses.
 */
package team.archai.nexus.boot.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import team.archai.nexus.boot.constant.HttpEnum;

class HttpUtilTest {

	/**
	 * Shared body check; the Chinese value proves non-ASCII text survives the UTF-8 encoding
	 * intact.
	 */
	private static void assertJsonBody(MockHttpServletResponse response) throws Exception {
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		assertEquals("UTF-8", response.getCharacterEncoding());
		assertEquals("{\"name\":\"张三\"}", response.getContentAsString());
	}

	@Test
	void responseJsonWritesUtf8Json() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		HttpUtil.responseJson(response, Collections.singletonMap("name", "张三"));
		assertEquals(200, response.getStatus());
		assertJsonBody(response);
	}

	@Test
	void responseErrorSetsStatusFromEnum() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		HttpUtil.responseError(response, HttpEnum.NOT_FOUND, Collections.singletonMap("name", "张三"));
		// NOT_FOUND carries code 404, which responseError copies into the response status.
		assertEquals(404, response.getStatus());
		assertJsonBody(response);
	}
}
