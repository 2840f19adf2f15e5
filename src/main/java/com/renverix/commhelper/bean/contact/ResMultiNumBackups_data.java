/*
 * Plain holder for the string values returned in the response data block.
 */
package com.renverix.commhelper.bean.contact;

public class ResMultiNumBackups_data {
		public String expires;
		public String pass_id;
		public String st;
		public String user_id;	
}
