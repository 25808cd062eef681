package com.bratezo.superwish.model.contact;

/**
 * 通信协议的基类
 * @ClassName ContractBase 
 * @Description 所有返回的数据类都需要继承自该类
 * 	   以便通过判断status 确认全局统一的错误处理	 
 */
public class ContractBase {
	/**
	 * Status codes shared by every response. Only STATUS_SUCCESS means success.
	 */
	public static final int STATUS_SUCCESS = 0;							//成功
	public static final int STATUS_PARAM_VALUE_ERROR = 6;				//参数有问题
	public static final int STATUS_PHONE_NUMBER_REGISTERED = 11;		//手机号已经注册
	public static final int STATUS_VERIFY_CODE_FAILED = 12;				//验证码错误或失效
	public static final int STATUS_PHONE_NUMBER_NOT_EXIST = 13;			//手机号不存在
	public static final int STATUS_SESSION_TIMEOUT = 16;				//session过期（用户长时间不用需要重新登录）
	public static final int STATUS_PWD_FAILED = 17;						//密码错误
	public static final int STATUS_SIGN_IN_OTHER_DEVICE = 29;			//当前用户在其他设备登录了
	public static final int STATUS_COMMENT_REPLAY_DELETED = 58;			//评论被删除了
	public static final int STATUS_COMMENT_DELETED = 59;				//主评论被删除了
	public static final int STATUS_POST_DELETED = 61;					//帖子被删除了
	public static final int STATUS_POST_ILLEGAL_CHARACTER = 64;			//帖子包含非法内容
	public static final int STATUS_POST_GAG = 65;						//用户被禁言
	
	
	/**
	 * http返回信息中的错误状态码
	 */
	public int status;
	
	/**
	 * http返回信息中的错误描述信息
	 * @see {@link #getErrorInfo}
	 */
	public String error_info;
	
	/**
	 * 返回错误信息字符串
	 * @return {@link #error_info}
	 */
	public String getErrorInfo() {
		return error_info;
	}
	
	/**
	 * 返回网络请求错误码
	 * @see {@link #status}
	 * @return {@link #status}
	 */
	public int getStatus() {
		// Holds 0 until the response sets it.
		return status;
	}
	
	/**
	 * 判断接口调用是否成功
	 */
	public boolean isSeccuss(){
		// Only status 0 counts as success. error_info is not consulted.
		return status == STATUS_SUCCESS;
	}
	
	
	@Override
	public String toString() {
		return "ContractBase[status=" + status + ",error_info=" + error_info + "]";
	}
}
