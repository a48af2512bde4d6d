/*
 * Holds shared HTTP string constants: the JSON content type and the UTF-8 charset name.
 */
package team.archai.nexus.boot.constant;

/**
 * Http 相关常量
*/
public class HttpConstant {
	
	/**
	 * 内容类型
	 */
	public static class ContentType {
		public static final String JSON = "application/json";
		
	}
	
	/**
	 * 字符编码
	 */
	public static class Charset {
		public static final String UTF_8 = "UTF-8";
	}
}
