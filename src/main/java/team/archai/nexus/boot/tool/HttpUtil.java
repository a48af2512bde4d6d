/*
 * Writes an object to a servlet response as a JSON body serialized by fastjson in UTF-8;
 * responseError also sets the HTTP status from the HttpEnum code before writing.
 */
package team.archai.nexus.boot.tool;

import cn.hutool.extra.servlet.ServletUtil;

import com.alibaba.fastjson.JSON;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import team.archai.nexus.boot.constant.HttpConstant;
import team.archai.nexus.boot.constant.HttpEnum;

/**
 * http工具
*/
public class HttpUtil extends cn.hutool.http.HttpUtil {

	public static void responseJson(ServletResponse response, Object object) {
		// The encoding is set before the body is written, since a servlet writer takes its charset
		// when it is obtained.
		response.setCharacterEncoding(HttpConstant.Charset.UTF_8);
		// The cast throws ClassCastException if the response is not an HTTP response.
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		ServletUtil.write(httpResponse, JSON.toJSONString(object), HttpConstant.ContentType.JSON);
	}

	public static void responseError(ServletResponse response, HttpEnum httpEnum, Object object) {
		response.setCharacterEncoding(HttpConstant.Charset.UTF_8);
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		// The status is set before writing, because once the body commits the response the status
		// can no longer change.
		httpResponse.setStatus(httpEnum.getCode());
		ServletUtil.write(httpResponse, JSON.toJSONString(object), HttpConstant.ContentType.JSON);
	}

}
