/*
 * Sends task reports to the user API as fire-and-forget POST requests, naming the account held by
 * AccountManager. One shared instance serves all callers.
 */
package com.solrovia.account.business;

import android.content.Context;

import com.solrovia.account.manager.AccountManager;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.resmodule.UrlConfig;

/**
 * The account's tasks on the back end.
 */
public class AccountBusiness {
    private static final AccountBusiness instance = new AccountBusiness();

    public static AccountBusiness getInstance() {
        return instance;
    }

    /** Reports that the signed-in account (or "no_account") has done this task. */
    public void reportTask(Context context, int taskId) {
        // getUser is non-null here because isLogin was checked first; signed-out users are
        // reported under the fixed name.
        String account = AccountManager.isLogin() ? AccountManager.getUser().account : "no_account";
        // The true flag puts the parameters in the POST body, and the null callback means the
        // outcome is never heard.
        new Request(context, UrlConfig.getUserApiUrl(), true).addParam("act", "reporttask")
                .addParam("account", account).addParam("taskid", taskId).send(null);
    }
}
