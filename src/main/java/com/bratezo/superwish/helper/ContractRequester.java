/*
 * Queues a request whose reply is parsed into ContractBase and handed to ContractResponseListener,
 * while failures go to ContractErrorListener.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;

/**
 * 发送请求，并按返回的状态码处理结果
 */
public class ContractRequester {

    /**
     * Returns at once, and the outcome is seen only through those listeners.
     */
    public static void requestContract(String url, Context context) {

        RequestManager.addToQueue(new GsonRequest<ContractBase>(url, ContractBase.class,
                new ContractResponseListener(context), new ContractErrorListener()),ContractRequester.class);
    }


}
