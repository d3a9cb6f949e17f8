/*
 * Stand-in for the app's server, which can't be had: one registered user and everything the
 * stand-in keeps about them. Areas add the fields they need here.
 */
package com.talreto.stubserver;

public class User {
    public String mobile;
    public String password;
    public String payPassword;
    public String nickName;
    public String token;
    public String headImage;
    /** 1 男, 2 女, 0 unset */
    public int sex;
    public String realName;
    /** id number and id card photo URLs sent with authentication */
    public String idCardNo, cardFrontUrl, cardBackUrl;
    /** "2" once the real-name check passed */
    public String authFlag = "0";
    public String loyalFlag = "0";
    public String userLevel = "1";
    /** "20"/"30" once settled in */
    public String usercode = "";
    /** this user's own invitation code */
    public String inviteCode;
    /** mobile of the user whose code was given at registration, or null */
    public String inviter;
    /** LME balance */
    public double convertCoin;
    public double airCoin;
    /** coin wallet balances by coin name (WalletActions) */
    public final java.util.Map<String, Double> coins = new java.util.HashMap<>();
    public double crystals;
    public double power;
    /** issued by checkUserPayPassword, used up by the paying request */
    public String payCertificate;
    public String payTimestamps;
    /** guess bets (setGuess), oldest first */
    public java.util.List<GuessActions.Bet> bets = new java.util.ArrayList<>();
}
