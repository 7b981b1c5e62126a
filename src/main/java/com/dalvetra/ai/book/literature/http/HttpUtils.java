/*
 * Wraps each app API call in a static helper. Each helper builds a sorted parameter map, sends it
 * through the shared OkHttp GET or POST singleton to one endpoint path under a fixed base address,
 * and decodes the reply with Gson into a ModelResponse of the expected bean. Every helper calls
 * the caller's OnClickLisetener once per HTTP success callback: with the decoded data and true
 * when the response is ok and its payload is present, or with null and false otherwise. Several
 * list and home calls also store the decoded payload in CacheUtil under a DataConst key before
 * notifying. The class holds no fields, so the only state that outlives a call is those cache
 * entries.
 */
package com.dalvetra.ai.book.literature.http;

import android.content.Context;

import com.dalvetra.ai.book.literature.model.PoemBean;
import com.dalvetra.ai.book.literature.model.PoemBookBean;
import com.dalvetra.ai.book.literature.model.PoemLableBean;
import com.dalvetra.ai.book.literature.model.PoemerBean;
import com.dalvetra.ai.book.literature.ui.comment.CommentBean;
import com.common.client.DataConst.DataConst;
import com.common.client.impl.OnClickLisetener;
import com.common.client.okhttp.HttpResultInterface;
import com.common.client.okhttp.OkHttpGetMethod;
import com.common.client.okhttp.OkHttpPostMethod;
import com.common.client.response.ModelResponse;
import com.common.client.response.PageInfoResponse;
import com.common.client.util.CacheUtil;
import com.common.client.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

/**
 * Every method is static, and results reach callers only through the listener, never as return
 * values.
 */
public class HttpUtils {
    //获取所有标签
    public static void getLableList(Context mContext, String deptId, String shopId, String name, final OnClickLisetener<PageInfoResponse<PoemLableBean>> lisetener) {
        // A fresh Gson is made per call and captured by the callback; it must be final for the
        // anonymous class to use it.
        final Gson gson = new Gson();
        // TreeMap keeps the parameter keys in alphabetical order whatever the insertion order,
        // here currentPage, deptId, name, pageSize, shopId. Null values are allowed, so a null
        // name is still stored under its key.
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        map.put("name", name);//	标签名称
        map.put("currentPage", 1);//	当前页码
        // Asks for page 1 with up to 10000 rows in a single call, so every label the server
        // returns arrives at once and no later page is ever requested.
        map.put("pageSize", 10000);//	每页行数
        // Every helper in this class passes the same two boolean flags; only the HTTP method, the
        // endpoint path and the parameter map differ between calls.
        OkHttpGetMethod.getInstance(mContext).getData(mContext, "http://api.example/api-app", "/poemApp/getLableList.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                // A code of 1 plus a body that passes StringUtil.isVale is the only path to
                // decoding; any other code goes straight to the failure callback below.
                if (code == 1 && StringUtil.isVale(msg)) {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime,
                    // which Gson needs to build the nested page of PoemLableBean objects instead
                    // of raw maps.
                    ModelResponse<PageInfoResponse<PoemLableBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<PoemLableBean>>>() {
                    }.getType());
                    // Success needs an ok response, a page object and a non-null list. An empty
                    // list still counts as success and is cached and delivered.
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        // The cache is written before the listener runs, so a listener that reads
                        // DataConst.bookLable_cache already sees the new page.
                        CacheUtil.saveObject(mContext, response.getData(), DataConst.bookLable_cache);
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        // Returning here keeps the failure callback below from also firing, so the
                        // listener is called only once.
                        return;
                    }
                }
                // Reached for a non-1 code, an empty body, a null or not-ok response, or a missing
                // page or list. The first two listener arguments are always 1 in both branches;
                // only the data and the flag differ.
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    //获取所有诗集
    public static void getHomeShiji(Context mContext, String deptId, String shopId, String name, String lableId, final OnClickLisetener<PageInfoResponse<PoemBookBean>> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        map.put("currentPage", 1);//	当前页码
        // Page 1 with up to 1000 rows, fetched in one call with no later pages.
        map.put("pageSize", 1000);//	每页行数
        OkHttpGetMethod.getInstance(mContext).getData(mContext, "http://api.example/api-app", "/poemApp/getHomeShiji.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PageInfoResponse<PoemBookBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<PoemBookBean>>>() {
                    }.getType());
                    // Same success rule as the label list: the response is ok, the page is present
                    // and the list is non-null. The page is cached under DataConst.homeshiji_cache
                    // before the listener sees it.
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        CacheUtil.saveObject(mContext, response.getData(), DataConst.homeshiji_cache);
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 诗集详情
    public static void getShijiById(Context context, String id, final OnClickLisetener<PoemBookBean> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // The collection id is the only parameter; a null id is still stored under its key.
        map.put("id", id);//	诗集ID
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/getShijiById.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PoemBookBean> response = gson.fromJson(msg, new TypeToken<ModelResponse<PoemBookBean>>() {
                    }.getType());
                    // Detail replies are single objects, so only a non-null payload is checked,
                    // and nothing is cached.
                    if (response != null && response.isOk() && response.getData() != null) {
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 获取所有作者
    public static void getPoemerList(Context mContext, String deptId, String shopId, String name, String pid, int currentPage, final OnClickLisetener<PageInfoResponse<PoemerBean>> lisetener) {
        // Fixed at 10 rows per page; the caller moves through results by passing currentPage. With
        // page numbers starting at 1 as elsewhere here, currentPage 3 covers rows 21 to 30.
        int pageSize = 10;
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        // The pid argument travels under the key cid, so the server receives it as cid.
        map.put("cid", pid);//	父分类ID
        map.put("name", name);//	作者名
        map.put("currentPage", currentPage);//	当前页码
        map.put("pageSize", pageSize);//	每页行数
        OkHttpGetMethod.getInstance(mContext).getData(mContext, "http://api.example/api-app", "/poemApp/getPoemerList.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PageInfoResponse<PoemerBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<PoemerBean>>>() {
                    }.getType());
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        // Whichever page number was requested, the page just received is saved
                        // under DataConst.autor_cache before the listener is told.
                        CacheUtil.saveObject(mContext, response.getData(), DataConst.autor_cache);
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 作者详情
    public static void getPoemerById(Context context, String id, final OnClickLisetener<PoemerBean> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("id", id);//	作者ID
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/getPoemerById.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PoemerBean> response = gson.fromJson(msg, new TypeToken<ModelResponse<PoemerBean>>() {
                    }.getType());
                    // Same single-object rule as the collection detail: a non-null payload means
                    // success, with no caching.
                    if (response != null && response.isOk() && response.getData() != null) {
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 获取所有诗词
    public static void getPoemList(Context context, String deptId, String shopId, String name, String cid, String ads, String shiji, String poemer, String hot, String grade, String type, String lableId, int currentPage, final OnClickLisetener<PageInfoResponse<PoemBean>> lisetener) {
        // Ten rows per page, selected by the caller's currentPage.
        int pageSize = 10;
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // deptId and shopId are always sent, even when null or empty, unlike the optional filters
        // below.
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        // Each filter is added only when it passes StringUtil.isVale, so an absent filter leaves
        // its key out entirely. For example, cid "3" with every other filter null gives the keys
        // cid, currentPage, deptId, pageSize, shopId.
        if (StringUtil.isVale(cid)) {
            map.put("cid", cid);//	分类ID
        }
        if (StringUtil.isVale(ads)) {
            map.put("ads", ads);
        }
        if (StringUtil.isVale(name)) {
            map.put("name", name);//	名字
        }
        if (StringUtil.isVale(shiji)) {
            map.put("shiji", shiji);//	诗集ID
        }
        if (StringUtil.isVale(poemer)) {
            map.put("poemer", poemer);//	作者ID
        }
        if (StringUtil.isVale(hot)) {
            map.put("hot", hot);//热门
        }
        if (StringUtil.isVale(grade)) {
            map.put("grade", grade);//阶段
        }
        if (StringUtil.isVale(type)) {
            map.put("type", type);//类型
        }
        if (StringUtil.isVale(lableId)) {
            map.put("lableId", lableId);//	标签ID
        }
        map.put("currentPage", currentPage);//	当前页码
        map.put("pageSize", pageSize);//	每页行数
        // Poem lists come from the story-list endpoint and, unlike the author and collection
        // lists, the result is not cached.
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/getStoryList.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PageInfoResponse<PoemBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<PoemBean>>>() {
                    }.getType());
                    // An ok response with an empty list still reports true, so the caller can tell
                    // an empty page apart from a failed request, which arrives as null with false.
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 首页获取热门诗词
    public static void getHomeHotStory(Context mContext, String deptId, String shopId, final OnClickLisetener<PoemBean> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // Only the group and brand ids are sent; this request has no paging.
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        OkHttpGetMethod.getInstance(mContext).getData(mContext, "http://api.example/api-app", "/poemApp/getHomeHotStory.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PoemBean> response = gson.fromJson(msg, new TypeToken<ModelResponse<PoemBean>>() {
                    }.getType());
                    // A single PoemBean is expected; on success it is saved under DataConst.Famous
                    // before the listener is called.
                    if (response != null && response.isOk() && response.getData() != null) {
                        CacheUtil.saveObject(mContext, response.getData(), DataConst.Famous);
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 获取诗词详情
    public static void getPoem(Context context, String id, String cid, final OnClickLisetener<PoemBean> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // Both id and cid are sent unconditionally, so a null cid still appears as a key.
        map.put("id", id);//	诗词ID
        map.put("cid", cid);//	分类ID
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/getStory.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PoemBean> response = gson.fromJson(msg, new TypeToken<ModelResponse<PoemBean>>() {
                    }.getType());
                    // Poem details are not cached; only the listener receives the bean.
                    if (response != null && response.isOk() && response.getData() != null) {
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 获取问题列表
    public static void getQuestionList(Context context, String deptId, String shopId, String sid, int currentPage, final OnClickLisetener<PageInfoResponse<CommentBean>> lisetener) {
        int pageSize = 10;
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        // sid is sent even when null; it is the only field tying the question list to a parent
        // record.
        map.put("sid", sid);
        map.put("currentPage", currentPage);//	当前页码
        map.put("pageSize", pageSize);//	每页行数
        OkHttpGetMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/getQuestionList.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PageInfoResponse<CommentBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<CommentBean>>>() {
                    }.getType());
                    // The question page is delivered but not cached, unlike the answer page
                    // further down.
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 添加问题
    public static void addQuestion(Context context, String deptId, String shopId, String sid, String uid, String content, final OnClickLisetener<Void> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        map.put("sid", sid);
        map.put("uid", uid);//	用户ID
        map.put("content", content);//	问题内容
        // Creating a question uses the POST singleton with the same base address, path style and
        // flags as the GET helpers.
        OkHttpPostMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/addQuestion.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    // The reply carries no data, so it is decoded as a ModelResponse of Void and
                    // only its ok state matters.
                    ModelResponse<Void> response = gson.fromJson(msg, new TypeToken<ModelResponse<Void>>() {
                    }.getType());
                    if (response != null && response.isOk()) {
                        if (lisetener != null) {
                            // The listener always gets null data; the boolean flag alone reports
                            // whether the question was accepted.
                            lisetener.onClicked(1, 1, null, true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 获取回答列表
    public static void getAnswerList(Context mContext, String deptId, String shopId, String sid, String pid, int currentPage, final OnClickLisetener<PageInfoResponse<CommentBean>> lisetener) {
        int pageSize = 10;
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        // Both sid and pid are sent unconditionally, null values included, alongside the paging
        // fields.
        map.put("sid", sid);//	问题ID
        map.put("pid", pid);//	回答主ID
        map.put("currentPage", currentPage);//	当前页码
        map.put("pageSize", pageSize);//	每页行数
        OkHttpGetMethod.getInstance(mContext).getData(mContext, "http://api.example/api-app", "/poemApp/getAnswerList.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<PageInfoResponse<CommentBean>> response = gson.fromJson(msg, new TypeToken<ModelResponse<PageInfoResponse<CommentBean>>>() {
                    }.getType());
                    if (response != null && response.isOk() && response.getData() != null && response.getData().getList() != null) {
                        // The answer page is saved under DataConst.answer_cache before the
                        // listener runs, for whichever page number was requested.
                        CacheUtil.saveObject(mContext, response.getData(), DataConst.answer_cache);
                        if (lisetener != null) {
                            lisetener.onClicked(1, 1, response.getData(), true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }

    // 添加回答
    public static void addAnswer(Context context, String deptId, String shopId, String sid, String uid, String pid, String content, final OnClickLisetener<Void> lisetener) {
        final Gson gson = new Gson();
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("deptId", deptId);//	当前分组ID
        map.put("shopId", shopId);//	品牌ID
        map.put("sid", sid);//	问题主ID
        map.put("uid", uid);//	用户ID
        // pid is added with the other ids; unlike the list calls, nothing here is paged.
        map.put("pid", pid);
        map.put("content", content);//	回答内容
        // Posts the answer; as with addQuestion, success is judged only by the decoded response
        // being ok.
        OkHttpPostMethod.getInstance(context).getData(context, "http://api.example/api-app", "/poemApp/addAnswer.shtml", map, true, false, new HttpResultInterface() {
            @Override
            public void onHttpSuccess(String msg, int code) {
                if (code == 1 && StringUtil.isVale(msg)) {
                    ModelResponse<Void> response = gson.fromJson(msg, new TypeToken<ModelResponse<Void>>() {
                    }.getType());
                    if (response != null && response.isOk()) {
                        if (lisetener != null) {
                            // No payload comes back, so the listener gets null with true on
                            // success and null with false on any failure.
                            lisetener.onClicked(1, 1, null, true);
                        }
                        return;
                    }
                }
                if (lisetener != null) {
                    lisetener.onClicked(1, 1, null, false);
                }
            }
        });
    }
}
