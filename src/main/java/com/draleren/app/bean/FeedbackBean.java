/*
 * Builds the JSON request for sending user feedback and reads the server's reply. pack combines
 * the current session id and language from AppConfig with this bean's contact and content fields
 * into one JSON string. parseData turns the reply text into a bean that holds only the result code
 * and tips from BaseBean. Both directions signal failure by returning null instead of throwing.
 */
package com.draleren.app.bean;

import com.draleren.app.AppConfig;
import com.draleren.app.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** 反馈数据
  */
public class FeedbackBean extends BaseBean{

	public static final String KEY_CONTACTNO = "contactNo";
	public static final String KEY_CONTENT="content";
	/**联系电话/邮箱*/
	private String ContactNo;
	/**留言内容*/
	private String Content;
	
	/**封装发送数据*/
	public static String pack(FeedbackBean feedbackBean){
		// Stays null if any put or the session lookup throws, so callers must check for null
		// before sending.
		String result = null;
		 try{
			 JSONObject jsonObject = new JSONObject();
			 jsonObject.put("appSessionId", AppConfig.session.getAppSessionId());
			 jsonObject.put("language", AppConfig.language);
			 jsonObject.put(KEY_CONTACTNO, feedbackBean.getContactNo());
			 jsonObject.put(KEY_CONTENT, feedbackBean.getContent());
			 
			 result = jsonObject.toString();
		 }catch(JSONException e){
			 AppLog.log("---FeedbackBean ->pack:" + e.toString());
		 }catch(Exception e){
			 AppLog.log("---FeedbackBean ->pack:" + e.toString());
		 }
		 return result;
	}
	
	/**解析数据
	 * @param data 要解析的数据，json格式
	 * @return bean，用于存储数据*/
	public static FeedbackBean parseData(String data){
		FeedbackBean resultBean = null;
		if(data!=null){
			try{
				// Any parse error, such as text that is not a JSON object, is swallowed here and
				// leaves the result null.
				resultBean = parseData(new JSONObject(data));
			}catch(Exception e){
				
			}
		}
		return resultBean;
	}
	
	/**解析数据
	 * @param dataObject 要解析的数据 josnobject格式
	 * @return 用于存储数据的bean*/
	public static FeedbackBean parseData(JSONObject dataObject){
		FeedbackBean resultBean= null;
		if(dataObject==null){
			return null;
		}else{
			resultBean = new FeedbackBean();
			// optInt gives 0 and optString gives an empty string when the reply lacks the key.
			resultBean.setResultCode(dataObject.optInt("resultCode"));
			resultBean.setTips(dataObject.optString("tips"));
		}
		return resultBean;
	}

	public String getContactNo() {
		return ContactNo;
	}

	public String getContent() {
		return Content;
	}

	public void setContactNo(String contactNo) {
		ContactNo = contactNo;
	}

	public void setContent(String content) {
		Content = content;
	}
	
	
	
}
