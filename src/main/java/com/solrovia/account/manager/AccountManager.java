/*
 * Holds the signed-in account name in one static instance. setAccount writes it, isLogin and
 * getUser read it, and getUser returns that same instance, so callers read .account from it.
 */
package com.solrovia.account.manager;

/**
 * The signed-in account. Nothing in this app signs in: an account is set only through setAccount.
 */
public class AccountManager {
    private static final AccountManager instance = new AccountManager();

    /** The signed-in account, or null when signed out. */
    public String account;

    public static AccountManager getInstance() {
        return instance;
    }

    public static boolean isLogin() {
        return instance.account != null;
    }

    /** The signed-in user, or null when signed out. */
    public static AccountManager getUser() {
        // Hands back the singleton itself, so its account field is the live value.
        return isLogin() ? instance : null;
    }

    /** Signs this account in; null signs out. */
    public static void setAccount(String account) {
        instance.account = account;
    }
}
