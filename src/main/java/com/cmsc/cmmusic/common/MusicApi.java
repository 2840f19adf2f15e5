/*
 * Queries a remote music search service over HTTP and turns its XML replies into response model
 * objects. Each public method builds a small XML request body from its arguments, wraps it with
 * CmmusicApi.wrapRequestXml, posts it with HttpRequestHelper.postString to a fixed endpoint, and
 * passes the returned stream to a private pull parser; the song-detail query uses
 * CmmusicApi.parseMusicInfo instead. All the private parsers walk the events in the same way: they
 * copy the result code and message (and the counter, in the list parsers) onto the response, start
 * a record at its opening element, fill fields from child elements and attach the record when it
 * closes. Any exception thrown inside a public method's try block is printed and becomes a null
 * result.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.model.AlbumInfo;
import com.cmsc.cmmusic.common.model.AlbumListRsp;
import com.cmsc.cmmusic.common.model.ChartInfo;
import com.cmsc.cmmusic.common.model.ChartListRsp;
import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.MusicInfoResult;
import com.cmsc.cmmusic.common.model.MusicListRsp;
import com.cmsc.cmmusic.common.model.SingerInfo;
import com.cmsc.cmmusic.common.model.SingerInfoRsp;
import com.cmsc.cmmusic.common.model.TagInfo;
import com.cmsc.cmmusic.common.model.TagListRsp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Has only static methods and no fields, so no state is shared between calls.
 */
public final class MusicApi {

	/**
	 * 歌曲基础信息查询接口
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static MusicInfoResult getMusicDetail(Context context, String musicId) {
		// Built outside the try, so an exception while wrapping the body is not turned into a null
		// result here; musicId is inserted into the element as given.
		String requestxml = CmmusicApi.wrapRequestXml("<musicId>" + musicId
				+ "</musicId>");
		MusicInfoResult musicInfo = null;
		try {
			// Parsing is handed to CmmusicApi.parseMusicInfo; an exception from the post or the
			// parse leaves musicInfo null.
			musicInfo = CmmusicApi.parseMusicInfo(HttpRequestHelper.postString(
					context,
					"http://203.0.113.10:90/wapServer/1.0/search/music/querybymusic",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 根据关键词搜索歌曲
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static MusicListRsp searchMusicByKey(Context context, String key,
			String keyType, int pageNumber, int numberPerPage) {
		MusicListRsp musicInfo = null;
		try {
			// Only keyType is URL-encoded as UTF-8 before it is embedded; key goes into the body
			// unchanged. This runs inside the try, so an encoding failure also yields null.
			keyType = URLEncoder.encode(keyType, "UTF-8");

			// For key "abc", keyType "1", page 2 and 20 per page the fragment is
			// <key>abc</key><keyType>1</keyType><pageNumber>2</pageNumber><numberPerPage>20</numberPerPage>,
			// which is then wrapped.
			String requestxml = "<key>" + key + "</key>" + "<keyType>"
					+ keyType + "</keyType>" + "<pageNumber>" + pageNumber
					+ "</pageNumber>" + "<numberPerPage>" + numberPerPage
					+ "</numberPerPage>";
			musicInfo = parseMusicList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/music/listbykey",
					CmmusicApi.wrapRequestXml(requestxml)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 根据标签id搜索歌曲
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static MusicListRsp getMusicListByTag(Context context, String tagId,
			int pageNumber, int numberPerPage) {
		// Paging values are written as decimal text. Page 1 with 10 per page gives
		// <pageNumber>1</pageNumber><numberPerPage>10</numberPerPage>. Zero or negative values are
		// not checked here and are sent unchanged.
		String requestxml = CmmusicApi.wrapRequestXml("<tagId>" + tagId
				+ "</tagId>" + "<pageNumber>" + pageNumber + "</pageNumber>"
				+ "<numberPerPage>" + numberPerPage + "</numberPerPage>");
		MusicListRsp musicInfo = null;
		try {
			musicInfo = parseMusicList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/music/listbytag",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 根据专辑id搜索歌曲
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static MusicListRsp getMusicListByAlbum(Context context,
			String albumId, int pageNumber, int numberPerPage) {
		String requestxml = CmmusicApi.wrapRequestXml("<albumId>" + albumId
				+ "</albumId>" + "<pageNumber>" + pageNumber + "</pageNumber>"
				+ "<numberPerPage>" + numberPerPage + "</numberPerPage>");
		MusicListRsp musicInfo = null;
		try {
			musicInfo = parseMusicList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/music/listbyalbum",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 通过歌手id获取专辑
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static AlbumListRsp getAlbumListBySinger(Context context,
			String singerId, int pageNumber, int numberPerPage) {
		// Same request shape as the song lists, but the reply is parsed into album records.
		String requestxml = CmmusicApi.wrapRequestXml("<singerId>" + singerId
				+ "</singerId>" + "<pageNumber>" + pageNumber + "</pageNumber>"
				+ "<numberPerPage>" + numberPerPage + "</numberPerPage>");
		AlbumListRsp albumInfo = null;
		try {
			albumInfo = parseAlbumList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/album/listbysinger",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return albumInfo;
	}

	/**
	 * 根据音乐id搜索专辑
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static AlbumListRsp getAlbumListByMusic(Context context,
			String musicId, int pageNumber, int numberPerPage) {
		String requestxml = CmmusicApi.wrapRequestXml("<musicId>" + musicId
				+ "</musicId>" + "<pageNumber>" + pageNumber + "</pageNumber>"
				+ "<numberPerPage>" + numberPerPage + "</numberPerPage>");
		AlbumListRsp albumInfo = null;
		try {
			albumInfo = parseAlbumList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/album/listbymusic",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return albumInfo;
	}

	/**
	 * 标签树
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static TagListRsp getTagList(Context context, String tagId,
			int pageNumber, int numberPerPage) {
		String requestxml;
		// Without this, string concatenation would put the text "null" into the element; an empty
		// <tagId></tagId> is sent instead.
		if (tagId == null) {
			tagId = "";
		}
		requestxml = CmmusicApi.wrapRequestXml("<tagId>" + tagId + "</tagId>"
				+ "<pageNumber>" + pageNumber + "</pageNumber>"
				+ "<numberPerPage>" + numberPerPage + "</numberPerPage>");
		TagListRsp tagListInfo = null;

		try {
			tagListInfo = parseTagList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/tag/list",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tagListInfo;
	}

	/**
	 * 根据歌手id获取歌手图片和信息
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static SingerInfoRsp getSingerInfo(Context context, String singerId) {
		// The element is spelled singerID with a capital D, unlike the singerId element used in
		// getAlbumListBySinger; the body goes out exactly as written.
		String requestxml = CmmusicApi.wrapRequestXml("<singerID>" + singerId
				+ "</singerID>");
		SingerInfoRsp musicInfo = null;
		try {
			musicInfo = parseSingerInfo(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/singer/infobyid",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 歌曲榜单接口
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static ChartListRsp getChartList(Context context, int pageNumber,
			int numberPerPage) {
		// The chart list takes only paging values and no identifier.
		String requestxml = CmmusicApi.wrapRequestXml("<pageNumber>"
				+ pageNumber + "</pageNumber>" + "<numberPerPage>"
				+ numberPerPage + "</numberPerPage>");
		ChartListRsp chartInfo = null;
		try {
			chartInfo = parseChartList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/chart/list",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return chartInfo;
	}

	/**
	 * 根据榜单编码搜索歌曲
	 * 
	 * @return 解析结果，出错时返回null
	 */
	public static MusicListRsp getMusicListByChart(Context context,
			String charyCode, int pageNumber, int numberPerPage) {
		// The charyCode argument is sent in a chartCode element, the same element name
		// parseChartList reads from chart records.
		String requestxml = CmmusicApi.wrapRequestXml("<chartCode>"
				+ charyCode + "</chartCode>" + "<pageNumber>" + pageNumber
				+ "</pageNumber>" + "<numberPerPage>" + numberPerPage
				+ "</numberPerPage>");
		MusicListRsp musicInfo = null;
		try {
			musicInfo = parseMusicList(HttpRequestHelper.postString(context,
					"http://203.0.113.10:90/wapServer/1.0/search/music/listbychart",
					requestxml));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return musicInfo;
	}

	/**
	 * 解析歌曲列表
	 * 
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	private static MusicListRsp parseMusicList(InputStream instream)
			throws IOException, XmlPullParserException {
		// Stays null only when there is no stream; otherwise a response object is returned even if
		// the XML holds no records.
		MusicListRsp musicList = null;
		// Created on the first closing MusicInfo, so a reply with no records leaves the response's
		// list unset rather than empty.
		ArrayList<MusicInfo> musics = null;
		XmlPullParser pullparser;
		// Holds the record being filled; each field setter below writes to the MusicInfo opened
		// most recently.
		MusicInfo music = null;

		if (instream != null) {
			musicList = new MusicListRsp();

			try {
				pullparser = XmlPullParserFactory.newInstance()
						.newPullParser();

				// The stream is read as UTF-8.
				pullparser.setInput(instream, "UTF-8");

				int event = pullparser.getEventType();
				while (XmlPullParser.END_DOCUMENT != event) {
					// The name is only used in the START_TAG and END_TAG branches, where it is the
					// element name; other events such as text do not use it.
					String name = pullparser.getName();

					switch (event) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						// Element names match without regard to case, and a field name matches at
						// any depth, so a field element is written into the current record
						// wherever it appears.
						if (name.equalsIgnoreCase("resCode")) {
							// nextText returns the element's text and leaves the parser on its end
							// tag; the next() at the bottom of the loop then steps past that end
							// tag, so end tags of leaf fields never reach the END_TAG branch.
							musicList.setResCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resMsg")) {
							musicList.setResMsg(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resCounter")) {
							musicList.setResCounter(pullparser.nextText());
						} else if (name.equalsIgnoreCase("MusicInfo")) {
							// For <MusicInfo><musicId>7</musicId><price>2</price></MusicInfo> a
							// new record is made here, the musicId and price branches fill it, and
							// the closing tag adds it to the list.
							music = new MusicInfo();
						} else if (name.equalsIgnoreCase("musicId")) {
							music.setMusicId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("count")) {
							music.setCount(pullparser.nextText());
						} else if (name.equalsIgnoreCase("crbtValidity")) {
							music.setCrbtValidity(pullparser.nextText());
						} else if (name.equalsIgnoreCase("price")) {
							music.setPrice(pullparser.nextText());
						} else if (name.equalsIgnoreCase("songName")) {
							music.setSongName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("singerName")) {
							music.setSingerName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("singerId")) {
							music.setSingerId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("ringValidity")) {
							music.setRingValidity(pullparser.nextText());
						} else if (name.equalsIgnoreCase("songValidity")) {
							music.setSongValidity(pullparser.nextText());
						} else if (name.equalsIgnoreCase("albumPicDir")) {
							music.setAlbumPicDir(pullparser.nextText());
						} else if (name.equalsIgnoreCase("singerPicDir")) {
							music.setSingerPicDir(pullparser.nextText());
						} else if (name.equalsIgnoreCase("crbtListenDir")) {
							music.setCrbtListenDir(pullparser.nextText());
						} else if (name.equalsIgnoreCase("ringListenDir")) {
							music.setRingListenDir(pullparser.nextText());
						} else if (name.equalsIgnoreCase("songListenDir")) {
							music.setSongListenDir(pullparser.nextText());
						} else if (name.equalsIgnoreCase("lrcDir")) {
							music.setLrcDir(pullparser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("MusicInfo")) {
							if (musics == null) {
								musics = new ArrayList<MusicInfo>();
								musicList.setMusics(musics);
							}
							// The object added is the one from the latest opening MusicInfo; a new
							// record exists only after the next opening MusicInfo.
							musics.add(music);
						}
						break;
					}

					// Advancing at the end of every pass also covers the START_DOCUMENT event and
					// text between elements, which the switch ignores.
					event = pullparser.next();
				}
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (Exception e) {
					}
				}

			}
		}
		// An exception from parsing propagates before this point, and the public caller turns it
		// into null, so callers never get a partly filled list.
		return musicList;
	}

	/**
	 * 标签树解析成list
	 * 
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	private static TagListRsp parseTagList(InputStream instream)
			throws IOException, XmlPullParserException {
		TagListRsp tagList = null;
		// Created on the first closing TagInfo, so a reply without tags never sets the tag list on
		// tagList.
		ArrayList<TagInfo> tags = null;
		XmlPullParser pullparser;
		TagInfo tag = null;

		if (instream != null) {
			tagList = new TagListRsp();

			try {
				pullparser = XmlPullParserFactory.newInstance()
						.newPullParser();

				pullparser.setInput(instream, "UTF-8");

				int event = pullparser.getEventType();

				while (XmlPullParser.END_DOCUMENT != event) {
					String name = pullparser.getName();
					switch (event) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("resCode")) {
							tagList.setResCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resMsg")) {
							tagList.setResMsg(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resCounter")) {
							tagList.setResCounter(pullparser.nextText());
						} else if (name.equalsIgnoreCase("TagInfo")) {
							// Each opening TagInfo starts a fresh record; the branches below fill
							// the most recent one.
							tag = new TagInfo();
						} else if (name.equalsIgnoreCase("tagId")) {
							tag.setTagId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("name")) {
							tag.setName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("description")) {
							tag.setDescription(pullparser.nextText());
						} else if (name.equalsIgnoreCase("hasChild")) {
							// hasChild is stored as the raw element text, without any conversion.
							tag.setHasChild(pullparser.nextText());
						} else if (name.equalsIgnoreCase("imgUrl")) {
							tag.setImgUrl(pullparser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("TagInfo")) {
							if (tags == null) {
								tags = new ArrayList<TagInfo>();
								tagList.setTagInfos(tags);
							}
							// Closing TagInfo elements append records in document order, so the
							// list keeps the order of the reply.
							tags.add(tag);
						}
						break;
					}

					event = pullparser.next();
				}
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return tagList;
	}

	/**
	 * 解析专辑列表
	 * 
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	private static AlbumListRsp parseAlbumList(InputStream instream)
			throws IOException, XmlPullParserException {
		AlbumListRsp albumList = null;
		// Created on the first closing AlbumInfo, so with no album records the list on albumList
		// is never set.
		ArrayList<AlbumInfo> albumInfos = null;

		XmlPullParser pullparser;
		AlbumInfo album = null;

		if (instream != null) {
			albumList = new AlbumListRsp();

			try {
				pullparser = XmlPullParserFactory.newInstance()
						.newPullParser();

				pullparser.setInput(instream, "UTF-8");

				int event = pullparser.getEventType();
				while (XmlPullParser.END_DOCUMENT != event) {
					String name = pullparser.getName();

					switch (event) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("resCode")) {
							albumList.setResCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resMsg")) {
							albumList.setResMsg(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resCounter")) {
							albumList.setResCounter(pullparser.nextText());
						} else if (name.equalsIgnoreCase("AlbumInfo")) {
							// Starts the album record that the following field branches fill,
							// including name and imgUrl, which parseTagList reads into tags
							// instead.
							album = new AlbumInfo();
						} else if (name.equalsIgnoreCase("albumId")) {
							album.setAlbumId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("name")) {
							album.setName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("description")) {
							album.setDescription(pullparser.nextText());
						} else if (name.equalsIgnoreCase("language")) {
							album.setLanguage(pullparser.nextText());
						} else if (name.equalsIgnoreCase("singerName")) {
							album.setSingerName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("singerId")) {
							album.setSingerId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("imgUrl")) {
							album.setImgUrl(pullparser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("AlbumInfo")) {
							if (albumInfos == null) {
								albumInfos = new ArrayList<AlbumInfo>();
								albumList.setAlbumInfos(albumInfos);
							}
							// Records are appended in the order their closing tags appear.
							albumInfos.add(album);
						}
						break;
					}

					event = pullparser.next();
				}
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (Exception e) {
					}
				}

			}
		}
		return albumList;
	}

	/**
	 * 解析歌曲榜单列表
	 * 
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	private static ChartListRsp parseChartList(InputStream instream)
			throws IOException, XmlPullParserException {
		ChartListRsp chartList = null;
		// Created on the first closing ChartInfo, so a reply without charts leaves the chart list
		// unset.
		ArrayList<ChartInfo> charts = null;
		XmlPullParser pullparser;
		ChartInfo chart = null;

		if (instream != null) {
			chartList = new ChartListRsp();

			try {
				pullparser = XmlPullParserFactory.newInstance()
						.newPullParser();

				pullparser.setInput(instream, "UTF-8");

				int event = pullparser.getEventType();
				while (XmlPullParser.END_DOCUMENT != event) {
					String name = pullparser.getName();

					switch (event) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("resCode")) {
							chartList.setResCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resMsg")) {
							chartList.setResMsg(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resCounter")) {
							chartList.setResCounter(pullparser.nextText());
						} else if (name.equalsIgnoreCase("ChartInfo")) {
							// A chart record carries only a code and a name.
							chart = new ChartInfo();
						} else if (name.equalsIgnoreCase("chartCode")) {
							chart.setChartCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("chartName")) {
							chart.setChartName(pullparser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("ChartInfo")) {
							if (charts == null) {
								charts = new ArrayList<ChartInfo>();
								chartList.setChartInfos(charts);
							}
							// Each closing ChartInfo appends the record opened by the latest
							// ChartInfo start tag.
							charts.add(chart);
						}
						break;
					}

					event = pullparser.next();
				}
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (Exception e) {
					}
				}

			}
		}
		return chartList;
	}

	/**
	 * 解析歌手信息
	 * 
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	private static SingerInfoRsp parseSingerInfo(InputStream instream)
			throws XmlPullParserException, IOException {
		// Null only when there is no stream; the response object exists even if no SingerInfo
		// element appears, in which case its singer stays unset.
		SingerInfoRsp singerInfoRsp = null;
		XmlPullParser pullparser;
		SingerInfo singer = null;

		if (instream != null) {
			singerInfoRsp = new SingerInfoRsp();
			try {
				pullparser = XmlPullParserFactory.newInstance()
						.newPullParser();

				pullparser.setInput(instream, "UTF-8");

				int event = pullparser.getEventType();
				while (XmlPullParser.END_DOCUMENT != event) {
					String name = pullparser.getName();

					switch (event) {
					// There is no START_DOCUMENT case here; that event matches nothing in the
					// switch, which has the same effect as an empty case.
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("resCode")) {
							singerInfoRsp.setResCode(pullparser.nextText());
						} else if (name.equalsIgnoreCase("resMsg")) {
							singerInfoRsp.setResMsg(pullparser.nextText());
						} else if (name.equalsIgnoreCase("SingerInfo")) {
							singer = new SingerInfo();
						} else if (name.equalsIgnoreCase("singerId")) {
							singer.setSingerId(pullparser.nextText());
						} else if (name.equalsIgnoreCase("name")) {
							singer.setName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("englishName")) {
							singer.setEnglishName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("country")) {
							singer.setCountry(pullparser.nextText());
						} else if (name.equalsIgnoreCase("sex")) {
							singer.setSex(pullparser.nextText());
						} else if (name.equalsIgnoreCase("bloodType")) {
							singer.setBloodType(pullparser.nextText());
						} else if (name.equalsIgnoreCase("astro")) {
							singer.setAstro(pullparser.nextText());
						} else if (name.equalsIgnoreCase("birthday")) {
							singer.setBirthday(pullparser.nextText());
						} else if (name.equalsIgnoreCase("birthCity")) {
							singer.setBirthCity(pullparser.nextText());
						} else if (name.equalsIgnoreCase("imgUrl")) {
							singer.setImgUrl(pullparser.nextText());
						} else if (name.equalsIgnoreCase("nickName")) {
							singer.setNickName(pullparser.nextText());
						} else if (name.equalsIgnoreCase("height")) {
							singer.setHeight(pullparser.nextText());
						} else if (name.equalsIgnoreCase("startPlace")) {
							singer.setStartPlace(pullparser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("SingerInfo")) {
							// If more than one SingerInfo closes, each later one replaces the
							// earlier record on the response.
							singerInfoRsp.setSingerInfo(singer);
						}
						break;
					}

					event = pullparser.next();
				}
			} finally {
				if (instream != null) {
					try {
						// Only an IOException from close is swallowed here; the list parsers
						// swallow any exception from close.
						instream.close();
					} catch (IOException e) {
					}
				}

			}
		}
		return singerInfoRsp;
	}
}
