/*
 * Static entry points for ringback tone operations. The request methods pack arguments into a
 * Bundle and open CMMusicActivity with a request code and listener. deletePersonRing works
 * asynchronously, showing a shared progress dialog through handler and reporting through
 * DeleteRingThread, while the query and askForRing methods block on an HTTP post, parse the XML
 * reply and return null on any exception.
 */
package com.cmsc.cmmusic.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.cmsc.cmmusic.common.model.CrbtListRsp;
import com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp;
import com.cmsc.cmmusic.common.model.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.ToneInfo2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class RingbackManager {
   /**
    * Shared with ShowProgressRunnable and DismissProgressRunnable; both check for null, so a
    * repeated show keeps one dialog and a repeated dismiss does nothing.
    */
   static ProgressDialog progressDialog = null;
   /**
    * Built by the first deletePersonRing call with the Looper of that caller's thread; the dialog
    * and all delete results run on that thread.
    */
   static Handler handler = null;

   /**
    * Request code 2; unlike the other request methods it also passes the PrioritySMS flag.
    */
   public static void requestWithPriority(Context context, String musicId, boolean prioritySms, ResultListener<Result> callback) {
      Bundle args = new Bundle();
      args.putString("MusicId", musicId);
      args.putBoolean("PrioritySMS", prioritySms);
      CMMusicActivity.showActivity(context, args, 2, callback);
   }

   /**
    * Opens the activity with request code 5 and only the music id.
    */
   public static void requestByMusicId(Context context, String musicId, ResultListener<Result> callback) {
      Bundle args = new Bundle();
      args.putString("MusicId", musicId);
      CMMusicActivity.showActivity(context, args, 5, callback);
   }

   /**
    * Same request code 5 as requestByMusicId, with the phone number added under PhoneNum.
    */
   public static void requestByPhone(Context context, String musicId, String phoneNum, ResultListener<Result> callback) {
      Bundle args = new Bundle();
      args.putString("MusicId", musicId);
      args.putString("PhoneNum", phoneNum);
      CMMusicActivity.showActivity(context, args, 5, callback);
   }

   /**
    * Returns at once; callback later receives the parsed Result, or null on failure, on handler's
    * thread.
    */
   public static void deletePersonRing(Context context, String musicId, ResultListener<Result> callback) {
      if(handler == null) {
         handler = new Handler();
      }

      Log.d("RingbackManagerInterface", "showProgressBar invoked!");
      // The show is queued on handler before the thread starts, so even if the delete finishes
      // first, its dismiss is queued behind the show and still closes the dialog.
      handler.post(new ShowProgressRunnable(context));
      Log.d("RingbackManagerInterface", "id : " + musicId);
      (new DeleteRingThread(context, musicId, callback)).start();
   }

   /**
    * Delegates to CmmusicApi.checkCrbtOpen and turns any exception into a null return.
    */
   public static CrbtOpenCheckRsp queryMusicInfo(Context context, String musicId) {
      CrbtOpenCheckRsp crbtOpenCheckRsp = null;

      try {
         crbtOpenCheckRsp = CmmusicApi.checkCrbtOpen(context, musicId);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return crbtOpenCheckRsp;
   }

   /**
    * Posts the wrapped music id and reads streamUrl, price, invalidDate and mobile from the reply;
    * null when the post or parse throws.
    */
   public static CrbtPrelistenRsp queryPrelisten(Context context, String musicId) {
      String url = "http://203.0.113.10:90/wapServer/1.0/crbt/prelisten";
      String input = "<musicId>" + musicId + "</musicId>";
      String param = CmmusicApi.wrapRequestXml(input);

      CrbtPrelistenRsp crbtPrelistenRsp = null;

      try {
         InputStream inputStream = HttpRequestHelper.postString(context, url, param);
         crbtPrelistenRsp = parsePrelisten(inputStream);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return crbtPrelistenRsp;
   }

   /**
    * Posts an empty body; the reply is parsed as a tone list.
    */
   public static CrbtListRsp queryBox(Context context) {
      String url = "http://203.0.113.10:90/wapServer/1.0/crbt/box/query";
      String params = "";
      CrbtListRsp crbtListRsp = null;

      try {
         InputStream inputStream = HttpRequestHelper.postString(context, url, params);
         crbtListRsp = parseBoxList(inputStream);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return crbtListRsp;
   }

   /**
    * Posts the tone id and parses the reply with the same parser as the order and delete requests.
    */
   public static Result queryDefaultRing(Context context, String crbtId) {
      String url = "http://203.0.113.10:90/wapServer/1.0/crbt/box/default";
      String input = "<crbtId>" + crbtId + "</crbtId>";
      String param = CmmusicApi.wrapRequestXml(input);

      Result result = null;

      try {
         InputStream inputStream = HttpRequestHelper.postString(context, url, param);
         result = CmmusicApi.parseOwnRingOrder(inputStream);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Sends the number wrapped in MSISDN tags and reuses the box list parser for the reply.
    */
   public static CrbtListRsp queryRingByMsisdn(Context context, String msisdn) {
      String url = "http://203.0.113.10:90/wapServer/1.0/crbt/msisdn/query";
      String input = "<MSISDN>" + msisdn + "</MSISDN>";
      String param = CmmusicApi.wrapRequestXml(input);

      CrbtListRsp crbtListRsp = null;

      try {
         InputStream inputStream = HttpRequestHelper.postString(context, url, param);
         crbtListRsp = parseBoxList(inputStream);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return crbtListRsp;
   }

   /**
    * Sends receiver number, music id and validation code in that element order, parsed like the
    * order reply.
    */
   public static Result askForRing(Context context, String receiveMdn, String musicId, String validCode) {
      String url = "http://203.0.113.10:90/wapServer/1.0/crbt/askfor";
      String input = "<receivemdn>" + receiveMdn + "</receivemdn>" + "<musicId>" + musicId + "</musicId>" + "<validCode>" + validCode + "</validCode>";
      String param = CmmusicApi.wrapRequestXml(input);

      Result result = null;

      try {
         InputStream inputStream = HttpRequestHelper.postString(context, url, param);
         result = CmmusicApi.parseOwnRingOrder(inputStream);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   // Parses a ring box list response; the stream is always closed.
   private static CrbtListRsp parseBoxList(InputStream inputStream) throws IOException, XmlPullParserException {
      // Stays null only when the stream is null; otherwise a response is returned even if no known
      // tags appear.
      CrbtListRsp crbtListRsp = null;
      ArrayList toneInfos = null;
      XmlPullParser xmlPullParser = null;
      if(inputStream != null) {
         try {
            crbtListRsp = new CrbtListRsp();
            XmlPullParserFactory e = XmlPullParserFactory.newInstance();
            xmlPullParser = e.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            ToneInfo2 toneInfo2 = null;

            // Event codes are XmlPullParser constants: 1 is END_DOCUMENT and ends the loop, 2 is
            // START_TAG, 3 is END_TAG, and others are skipped.
            while(1 != eventType) {
               String tagName = xmlPullParser.getName();
               switch(eventType) {
               case 0:
               case 1:
               default:
                  break;
               case 2:
                  // Tags match case-insensitively; nextText reads an element's text and stops on
                  // its end tag, which the next() at the bottom then passes.
                  if(tagName.equalsIgnoreCase("resCode")) {
                     crbtListRsp.setResCode(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("resMsg")) {
                     crbtListRsp.setResMsg(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("ToneInfo")) {
                     // Each ToneInfo start begins a new record, and the field tags below write
                     // into the latest one, so they are expected inside a ToneInfo element.
                     toneInfo2 = new ToneInfo2();
                  } else if(tagName.equalsIgnoreCase("toneID")) {
                     toneInfo2.setToneID(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("toneName")) {
                     toneInfo2.setToneName(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("toneNameLetter")) {
                     toneInfo2.setToneNameLetter(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("singerName")) {
                     toneInfo2.setSingerName(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("singerNameLetter")) {
                     toneInfo2.setSingerNameLetter(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("price")) {
                     toneInfo2.setPrice(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("toneValidDay")) {
                     toneInfo2.setToneValidDay(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("info")) {
                     toneInfo2.setInfo(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("tonePreListenAddress")) {
                     toneInfo2.setTonePreListenAddress(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("toneType")) {
                     toneInfo2.setToneType(xmlPullParser.nextText());
                  }
                  break;
               case 3:
                  if(tagName.equalsIgnoreCase("ToneInfo")) {
                     // The list is created at the first closing ToneInfo tag
                     if(toneInfos == null) {
                        toneInfos = new ArrayList();
                        crbtListRsp.setToneInfos(toneInfos);
                     }

                     // Records are appended in document order: two ToneInfo elements give a
                     // two-item list; with none, setToneInfos is never called.
                     toneInfos.add(toneInfo2);
                  }
               }

               eventType = xmlPullParser.next();
            }
         } finally {
            // Closing happens even when parsing throws; a failure to close is ignored so the parse
            // error, if any, is what propagates.
            if(inputStream != null) {
               try {
                  inputStream.close();
               } catch (IOException ignored) {
                  ;
               }
            }

         }
      }

      return crbtListRsp;
   }

   // Parses a prelisten response; the stream is always closed.
   private static CrbtPrelistenRsp parsePrelisten(InputStream inputStream) throws IOException, XmlPullParserException {
      // Null only for a null stream, as in parseBoxList.
      CrbtPrelistenRsp crbtPrelistenRsp = null;
      if(inputStream != null) {
         try {
            crbtPrelistenRsp = new CrbtPrelistenRsp();
            XmlPullParserFactory e = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = e.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();

            while(1 != eventType) {
               String tagName = xmlPullParser.getName();
               switch(eventType) {
               // No break: START_TAG falls through to the shared next() call, so every event
               // advances the parser once, and a tag read by nextText moves one event past its end
               // tag.
               case 2:
                  if(tagName.equalsIgnoreCase("resCode")) {
                     crbtPrelistenRsp.setResCode(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("resMsg")) {
                     crbtPrelistenRsp.setResMsg(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("streamUrl")) {
                     crbtPrelistenRsp.setStreamUrl(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("price")) {
                     crbtPrelistenRsp.setPrice(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("invalidDate")) {
                     crbtPrelistenRsp.setInvalidDate(xmlPullParser.nextText());
                  } else if(tagName.equalsIgnoreCase("mobile")) {
                     crbtPrelistenRsp.setMobile(xmlPullParser.nextText());
                  }
               case 3:
               default:
                  eventType = xmlPullParser.next();
               }
            }
         } finally {
            if(inputStream != null) {
               try {
                  inputStream.close();
               } catch (IOException ignored) {
                  ;
               }
            }

         }
      }

      return crbtPrelistenRsp;
   }


}
