/*
 * Maps each HTTP error status name to its numeric code, read through getCode.
 */
package team.archai.nexus.boot.constant;

/**
 * Http 错误状态
*/
public enum HttpEnum {
	BAD_REQUEST(400),
	UNAUTHORIZED(401),
	FORBIDDEN(403),
	NOT_FOUND(404),
	INTERNAL_SERVER_ERROR(500);

	private final int code;

	HttpEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
