/*
 * Turns an OkHttpUtils response body into an object of the class passed at construction, and
 * passes failures to the subclass through myError.
 */
package com.weltetor.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class NetCallBack<T> extends Callback<T> {
  Class mClass;
  private Context mContext;

  public NetCallBack (Class cls, Context mContext, boolean isShowDialog) {
    mClass=cls;
    this.mContext=mContext;
  }

  public NetCallBack (Class<T> cls,Context mContext) {
    this(cls, mContext, false);
  }

  @Override
  public T parseNetworkResponse (Response response, int id)
          throws Exception {
    String body;
    T result = null;
    try {
      body = response.body().string();

      // The cast is unchecked: parsing uses mClass, so a class that does not match T fails only
      // where the result is used. An IOException or JsonSyntaxException makes this method return
      // null.
      result = (T) JSON.parseObject(body, mClass);

    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void onError (Call call, Exception e, int id) {
    myError(call, e, id);
  }

  public abstract void myError (Call call, Exception e, int id);

}
