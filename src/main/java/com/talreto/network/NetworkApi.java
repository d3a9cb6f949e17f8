/*
 * Turns app actions into HTTP requests to one backend. Each RequestApi method reads the stored
 * session token through getLoginToken. It builds a request object from that token, the caller's
 * values and a fixed action name as the last constructor argument, then passes the object's
 * getParams() map to HttpSender with the caller's callback. Most methods need a login: when the
 * token is null or empty they return before building anything. Login, code login, registration,
 * SMS code, version check and ad click skip that check. Nothing is cached here; every call reads
 * the session again through UserSession.
 */
package com.talreto.network;

import android.content.Context;
import android.text.TextUtils;

import com.talreto.state.UserSession;
import com.talreto.netBean.homebean.AddCircleReq;
import com.talreto.netBean.homebean.AuthenticationReq;
import com.talreto.netBean.homebean.BaseUrlReq;
import com.talreto.netBean.homebean.CheckAppVersionReq;
import com.talreto.netBean.homebean.CheckUserPayPasswordReq;
import com.talreto.netBean.homebean.GetCommunityDetailReq;
import com.talreto.netBean.homebean.GetCommunityNewsReq;
import com.talreto.netBean.homebean.GetFindReq;
import com.talreto.netBean.homebean.GetGuessItemListReq;
import com.talreto.netBean.homebean.GetHomeReq;
import com.talreto.netBean.homebean.GetLabelsReq;
import com.talreto.netBean.homebean.GetNewsReq;
import com.talreto.netBean.homebean.GetUserManyWalletDetailReq;
import com.talreto.netBean.homebean.GetUserWithdrawalsReq;
import com.talreto.netBean.homebean.PictureRes;
import com.talreto.netBean.homebean.ReceiveWorldCrystalReq;
import com.talreto.netBean.homebean.ResetPasswordReq;
import com.talreto.netBean.homebean.SetGuessReq;
import com.talreto.netBean.homebean.SetNewsConcernReq;
import com.talreto.netBean.homebean.SetNewsMsgReq;
import com.talreto.netBean.homebean.SetNewsReq;
import com.talreto.netBean.homebean.SetNewsRewardReq;
import com.talreto.netBean.homebean.SetUserPublicInfoReq;
import com.talreto.netBean.homebean.TransAirdropToCirculationReq;
import com.talreto.netBean.homebean.TransCirculationIntoReq;
import com.talreto.netBean.homebean.TransferAccountsCirculationReq;
import com.talreto.netBean.homebean.UploadHeadUrlReq;
import com.talreto.netBean.homebean.WalletTransfer2Req;
import com.talreto.netBean.homebean.WalletTransferByIdReq;
import com.talreto.netBean.homebean.WorldCrystaExchangeLMEReq;
import com.talreto.netBean.homebean.ClickAdReq;
import com.talreto.netBean.loginNetBean.GetSmsCodeReq;
import com.talreto.netBean.loginNetBean.LoginByCodeReq;
import com.talreto.netBean.loginNetBean.LoginReq;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.netBean.loginNetBean.NickPasswordReq;
import com.talreto.netBean.loginNetBean.PayPasswordReq;
import com.talreto.netBean.loginNetBean.RegisterReq;

import java.io.File;
import java.util.ArrayList;

/**
 * Every member is static, so callers use NetworkApi.getLoginToken or
 * NetworkApi.RequestApi.someCall(context, ..., callback) and never need an instance.
 */
public class NetworkApi {
    /**
     * Returns null when UserSession has no stored LoginRes, otherwise whatever token that LoginRes
     * holds. The callers test the result with TextUtils.isEmpty, so null and "" both count as
     * logged out.
     */
    public static String getLoginToken(Context context){
        LoginRes loginRes=UserSession.getLoginRes(context);
        if(loginRes==null){
            return null;
        }
        return loginRes.getToken();
    }

    /**
     * Every method returns void and reports results only through requestCallback, passing true as
     * HttpSender's third argument. To add a call, copy a neighbour: fetch the token, guard on it,
     * build the matching Req with the action string last, call getParams(), then post.
     */
    public static class RequestApi{
        /**
         * Needs no stored token, since this is how a session starts. Unlike login, the caller's
         * inviter reaches the request here, alongside the mobile, the verification code and the
         * action verifycodeLogin.
         */
        public static void loginByCode(Context context,String mobile,String verifyCode,String inviter,RequestCallback requestCallback){
            HttpSender.post(context,new LoginByCodeReq(mobile,verifyCode,inviter,"verifycodeLogin").getParams(),true,requestCallback);
        }

        /**
         * The inviter parameter is accepted but not passed on. An empty string goes in its place
         * in LoginReq.
         */
        public static void login(Context context,String mobile,String password,String inviter,RequestCallback requestCallback){
            HttpSender.post(context,new LoginReq(mobile,password,"","login").getParams(),true,requestCallback);
        }

        /**
         * Needs no token. Both inviter and inviterCode are forwarded, in that order, between
         * verifycode and the action name register.
         */
        public static void register(Context context,String mobile,String verifycode,String inviter,String inviterCode,RequestCallback requestCallback){
            HttpSender.post(context,new RegisterReq(mobile,verifycode,inviter,inviterCode,"register").getParams(),true,requestCallback);
        }

        /**
         * Works without a login. The smsType is passed as an int, not as a string.
         */
        public static void getSmsCode(Context context,String mobile,int smsType,RequestCallback requestCallback){
            // The third value is the current time in milliseconds as text, so every call sends a
            // different value even for the same mobile and smsType.
            HttpSender.post(context,new GetSmsCodeReq(mobile,smsType,""+System.currentTimeMillis(),"getVerifycode").getParams(),true,requestCallback);
        }

        /**
         * Token is the session token from the stored login. The nickName parameter is a separate
         * value from the caller, placed after it in NickPasswordReq.
         */
        public static void setPassword(Context context,String nickName, String newpassword,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            // A missing token ends the call silently: no request is sent and requestCallback is
            // never invoked, so the caller gets neither success nor failure. Every method below
            // that reads a token repeats this guard, except clickAd.
            if(TextUtils.isEmpty(Token))return;
            HttpSender.post(context,new NickPasswordReq(Token, nickName, newpassword,"setPassword").getParams(),true,requestCallback);
        }

        /**
         * Only the token and the new value are sent. Neither an old pay password nor an SMS code
         * is part of this request, unlike resetPayPassword.
         */
        public static void setPayPassword(Context context, String newpassword,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            HttpSender.post(context,new PayPasswordReq(Token, newpassword,"setPayPassword").getParams(),true,requestCallback);
        }

        //首页
        public static void getHome(Context context, int currentPage,String label,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // currentPage and label go into GetHomeReq in the same order as the parameters. Page
            // numbering is not adjusted here, so the caller's value reaches the request unchanged.
            HttpSender.post(context,new GetHomeReq(Token, currentPage,label,"getHome").getParams(),true,requestCallback);
        }

        //获取个人信息
        public static void getUserPublicInfo(Context context, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // BaseUrlReq carries only the token and the action. It is the request type for every
            // query here that takes no caller values, such as getUserWallet, getInvitationCode,
            // getAppMessages, enterStar and getMenuList.
            HttpSender.post(context,new BaseUrlReq(Token, "getUserPublicInfo").getParams(),true,requestCallback);
        }

        //上传头像
        public static void uploadHeadImage(Context context, String filePath , RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // filePath is used twice: as a value inside UploadHeadUrlReq and as the File that
            // HttpSender.upload sends. Nothing here checks that the file exists before the upload
            // starts.
            HttpSender.upload(context,new UploadHeadUrlReq(Token,filePath,"uploadImage").getParams(),new File(filePath),true,requestCallback);
        }

        public static void setNewsConcern(Context context, String newsId, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Follow and unfollow share SetNewsConcernReq with the same token and newsId. Only the
            // action differs: setNewsConcern here, setNewsConcernCancel in cancelNewsConcern.
            HttpSender.post(context,new SetNewsConcernReq(Token,newsId,"setNewsConcern").getParams(),true,requestCallback);
        }

        public static void cancelNewsConcern(Context context, String newsId, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Same request shape as setNewsConcern. The action string alone selects the cancel
            // operation.
            HttpSender.post(context,new SetNewsConcernReq(Token,newsId,"setNewsConcernCancel").getParams(),true,requestCallback);
        }

        public static void getLabels(Context context, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // GetLabelsReq is built from just the token and action, like BaseUrlReq, but through
            // its own type.
            HttpSender.post(context,new GetLabelsReq(Token,"getLabels").getParams(),true,requestCallback);
        }

        public static void setNews(Context context, String title, String content, ArrayList<PictureRes> picture, String communityId, String label,  RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // SetNewsReq takes label before communityId, the reverse of this method's parameter order.
            // Keep the swap when editing either signature.
            HttpSender.post(context,new SetNewsReq(Token,title,content,picture,label,communityId,"setNews").getParams(),true,requestCallback);
        }

        public static void getUserWallet(Context context, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Wallet summary query. It shares BaseUrlReq with the other parameterless calls and
            // sends only the token and the action getUserWallet.
            HttpSender.post(context,new BaseUrlReq(Token,"getUserWallet").getParams(),true,requestCallback);
        }

        public static void authentication(Context context, String name,String idnum,String imageFront,String imageBack,String id,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // All six caller values go into AuthenticationReq in parameter order: name, idnum,
            // imageFront, imageBack and id. The two images are passed as strings, not uploaded
            // files.
            HttpSender.post(context,new AuthenticationReq(Token,name,idnum,imageFront,imageBack,id,"authentication").getParams(),true,requestCallback);
        }

        public static void getUserWithdrawalsApply(Context context, String userId,String convertCoin,String walletAddr,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // payCertificate comes before payTimestamps here. The same order appears in
            // setNewsReward, transferAccountsCirculation, setGuess, walletTransfer and
            // walletTransferById. transAirdropToCirculation is the one call that takes them the
            // other way round.
            HttpSender.post(context,new GetUserWithdrawalsReq(Token,userId,convertCoin,walletAddr,payCertificate,payTimestamps,"getUserWithdrawalsApply").getParams(),true,requestCallback);
        }

        public static void resetPassword(Context context, String newpassword,String mobile, String smscode, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // The parameter order is reordered for ResetPasswordReq. For example,
            // resetPassword(ctx, "n", "m", "s", cb) builds ResetPasswordReq(token, "m", "s", "n",
            // "resetPassword"). A stored token is still required, so a logged-out user cannot
            // reach this request through this method.
            HttpSender.post(context,new ResetPasswordReq(Token, mobile, smscode, newpassword, "resetPassword").getParams(),true,requestCallback);
        }

        public static void resetPayPassword(Context context, String newpassword,String mobile, String smscode, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Same reordering and request type as resetPassword. Only the action resetPayPassword
            // differs, so both must change together if ResetPasswordReq's constructor changes.
            HttpSender.post(context,new ResetPasswordReq(Token, mobile, smscode, newpassword, "resetPayPassword").getParams(),true,requestCallback);
        }

        public static void setUserPublicInfo(Context context, String headImage, String sex, String nickName, RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // headImage, sex and nickName are forwarded as given. Whether an empty value clears a
            // field or is ignored is not decided here.
            HttpSender.post(context,new SetUserPublicInfoReq(Token, headImage, sex, nickName, "setUserPublicInfo").getParams(),true,requestCallback);
        }

        /**
         * The page goes into the same GetNewsReq slot that getMyNews and getMyConcernNews fill.
         * Note that GetNewsReq takes label before that page, not after it.
         */
        public static void getNews(Context context, String mediaType, int currentPage,String label,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // For example, getNews(ctx, "1", 2, "x", cb) builds GetNewsReq(token, "1", "x", 2,
            // "getNews"): mediaType, then label, then page.
            HttpSender.post(context,new GetNewsReq(Token, mediaType, label,currentPage,"getNews").getParams(),true,requestCallback);
        }

        public static void setNewsReward(Context context, String rewardLme, String newsId,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // rewardLme is a string amount passed through without parsing. newsId names the target
            // post, and the pay certificate and timestamp pair follow in the usual order.
            HttpSender.post(context,new SetNewsRewardReq(Token,rewardLme,newsId,payCertificate,payTimestamps,"setNewsReward").getParams(),true,requestCallback);
        }

        public static void setNewsMsg(Context context, String newsId, String content,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Comment text goes as content after newsId. There is no length or empty check before
            // sending.
            HttpSender.post(context,new SetNewsMsgReq(Token,newsId,content,"setNewsMsg").getParams(),true,requestCallback);
        }

        /**
         * The page argument is passed as the fourth constructor value, after label.
         */
        public static void getMyNews(Context context, String mediaType, String label,int page,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            HttpSender.post(context,new GetNewsReq(Token,mediaType,label,page,"getMyNews").getParams(),true,requestCallback);
        }

        public static void getMyConcernNews(Context context, String mediaType, String label,int page,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Identical to getMyNews apart from the action getMyConcernNews. Both pass label
            // before page, so their parameter order already matches GetNewsReq.
            HttpSender.post(context,new GetNewsReq(Token,mediaType,label,page,"getMyConcernNews").getParams(),true,requestCallback);
        }

        public static void checkUserPayPassword(Context context, String payPassword,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // The pay password is sent as received. No hashing or transformation happens in this
            // method.
            HttpSender.post(context,new CheckUserPayPasswordReq(Token,payPassword,"checkUserPayPassword").getParams(),true,requestCallback);
        }

        public static void getInvitationCode(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getInvitationCode.
            HttpSender.post(context,new BaseUrlReq(Token,"getInvitationCode").getParams(),true,requestCallback);
        }

        public static void getAppMessages(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getAppMessages.
            HttpSender.post(context,new BaseUrlReq(Token,"getAppMessages").getParams(),true,requestCallback);
        }

        public static void transAirdropToCirculation(Context context,String convertCoin, String payTimestamps,String payCertificate,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // payTimestamps precedes payCertificate in both this signature and
            // TransAirdropToCirculationReq. That order differs from the other pay calls, so
            // swapping arguments at a call site would go unnoticed by the compiler.
            HttpSender.post(context,new TransAirdropToCirculationReq(Token,convertCoin, payTimestamps,payCertificate,"transAirdropToCirculation").getParams(),true,requestCallback);
        }

        public static void transCirculationInto(Context context,String convertCoin, String walletAddr,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Only the amount and the target wallet address are sent. No pay certificate or
            // timestamp is part of this transfer.
            HttpSender.post(context,new TransCirculationIntoReq(Token,convertCoin, walletAddr,"transCirculationInto").getParams(),true,requestCallback);
        }

        public static void transferAccountsCirculation(Context context,String convertCoin, String transferType, String mobile,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // transferType and mobile sit between the amount and the pay pair. The whole request
            // is keyed by the recipient's mobile, not a user id.
            HttpSender.post(context,new TransferAccountsCirculationReq(Token,convertCoin, transferType,mobile,payCertificate,payTimestamps,"transferAccountsCirculation").getParams(),true,requestCallback);
        }

        public static void enterStar(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless call built with BaseUrlReq, sending only the token and the action
            // enterStar.
            HttpSender.post(context,new BaseUrlReq(Token,"enterStar").getParams(),true,requestCallback);
        }

        public static void getWorldPowerDetail(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getWorldPowerDetail.
            HttpSender.post(context,new BaseUrlReq(Token,"getWorldPowerDetail").getParams(),true,requestCallback);
        }

        /**
         * GetFindReq carries a single int page. getCommunityList and getMyCommunityList reuse it
         * with their own actions.
         */
        public static void getWorldPowerRanking(Context context, int currentPage,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            HttpSender.post(context,new GetFindReq(Token, currentPage,"getWorldPowerRanking").getParams(),true,requestCallback);
        }

        public static void checkAppVersion(Context context, String version,RequestCallback requestCallback){
            // Sent with no token, so it works before login. Only the caller's version string and
            // the action checkAppVersion are included.
            HttpSender.post(context,new CheckAppVersionReq(version,"checkAppVersion").getParams(),true,requestCallback);
        }

        public static void getWorldCrystalMining(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getWorldCrystalMining.
            HttpSender.post(context,new BaseUrlReq(Token,"getWorldCrystalMining").getParams(),true,requestCallback);
        }

        public static void receiveWorldCrystal(Context context,int id,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Collects one item chosen by its int id. onekeyReceiveWorldCrystal below sends no id
            // and uses a different action instead.
            HttpSender.post(context,new ReceiveWorldCrystalReq(Token,id,"receiveWorldCrystal").getParams(),true,requestCallback);
        }

        public static void onekeyReceiveWorldCrystal(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless counterpart of receiveWorldCrystal, with only the token and the action
            // onekeyReceiveWorldCrystal.
            HttpSender.post(context,new BaseUrlReq(Token,"onekeyReceiveWorldCrystal").getParams(),true,requestCallback);
        }

        public static void getWorldCrystalIncomeAndExpenditure(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // The action text worldCrystaIncomeAndExpenditurel does not match this method's name
            // and is sent exactly as written. Search by that string, not the method name, when
            // tracing this request.
            HttpSender.post(context,new BaseUrlReq(Token,"worldCrystaIncomeAndExpenditurel").getParams(),true,requestCallback);
        }

        public static void getWorldCrystalExchangeParam(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // The action text worldCrystaExchangeLMEParam is likewise spelled differently from the
            // method name.
            HttpSender.post(context,new BaseUrlReq(Token,"worldCrystaExchangeLMEParam").getParams(),true,requestCallback);
        }

        public static void worldCrystalExchangeLme(Context context, String crystal,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // The crystal amount is a string passed through unparsed. The action
            // worldCrystaExchangeLME drops a letter compared with the method name.
            HttpSender.post(context,new WorldCrystaExchangeLMEReq(Token,crystal,"worldCrystaExchangeLME").getParams(),true,requestCallback);
        }

        public static void setGuess(Context context,String guessId, String resultId,String betsNum,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // guessId, resultId and betsNum are all strings, forwarded in order, before the pay
            // certificate and timestamp pair.
            HttpSender.post(context,new SetGuessReq(Token,guessId, resultId,betsNum,payCertificate,payTimestamps,"setGuess").getParams(),true,requestCallback);
        }

        public static void getGuessItemList(Context context,  String guessStatus,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // guessStatus is a string filter, forwarded unchanged into GetGuessItemListReq.
            HttpSender.post(context,new GetGuessItemListReq(Token,guessStatus,"getGuessItemList").getParams(),true,requestCallback);
        }

        public static void getGuessItemBanner(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getGuessItemBanner.
            HttpSender.post(context,new BaseUrlReq(Token,"getGuessItemBanner").getParams(),true,requestCallback);
        }

        public static void getCommunityBanner(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getCommunityBanner.
            HttpSender.post(context,new BaseUrlReq(Token,"getCommunityBanner").getParams(),true,requestCallback);
        }

        public static void getCommunityList(Context context,  int currentPage,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Reuses GetFindReq with just a page number. getMyCommunityList sends the same shape
            // with its own action.
            HttpSender.post(context,new GetFindReq(Token,currentPage,"getCommunityList").getParams(),true,requestCallback);
        }

        public static void addCommunity(Context context,String name,String headurl,String intro,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // headurl is a string already prepared by the caller. No upload happens here, unlike
            // uploadHeadImage.
            HttpSender.post(context,new AddCircleReq(Token,name,headurl,intro,"addCommunity").getParams(),true,requestCallback);
        }

        public static void getMyCommunityList(Context context,  int currentPage,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Same request shape as getCommunityList. Only the action getMyCommunityList differs.
            HttpSender.post(context,new GetFindReq(Token,currentPage,"getMyCommunityList").getParams(),true,requestCallback);
        }

        public static void getCommunityNews(Context context,  int currentPage,String communityId,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Page comes before communityId, matching both this signature and GetCommunityNewsReq.
            HttpSender.post(context,new GetCommunityNewsReq(Token,currentPage,communityId,"getCommunityNews").getParams(),true,requestCallback);
        }

        public static void joinCommunity(Context context,  String communityId,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Built with GetCommunityDetailReq, which carries only the token and communityId,
            // under the action joinCommunity.
            HttpSender.post(context,new GetCommunityDetailReq(Token,communityId,"joinCommunity").getParams(),true,requestCallback);
        }

        public static void getUserManyWallet(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getUserManyWallet.
            HttpSender.post(context,new BaseUrlReq(Token,"getUserManyWallet").getParams(),true,requestCallback);
        }

        public static void getUserManyWalletDetail(Context context,String coinId,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // coinId picks which wallet's detail is requested under getUserManyWalletDetail.
            HttpSender.post(context,new GetUserManyWalletDetailReq(Token,coinId,"getUserManyWalletDetail").getParams(),true,requestCallback);
        }

        /**
         * Sends the action getUserWithdrawalsApply, the same action as getUserWithdrawalsApply
         * above. Its body comes from WalletTransfer2Req, holding walletAddr, currency, convertCoin,
         * tradeMemo, payCertificate and payTimestamps, instead of the withdrawal fields.
         */
        public static void walletTransfer(Context context,String walletAddr, String currency,String convertCoin,String tradeMemo,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // walletAddr and currency lead here, while walletTransferById puts transferUserId in
            // that first slot. Keep the two signatures parallel when editing either.
            HttpSender.post(context,new WalletTransfer2Req(Token,walletAddr, currency,convertCoin,tradeMemo,payCertificate,payTimestamps,"getUserWithdrawalsApply").getParams(),true,requestCallback);
        }

        /**
         * Like walletTransfer, but the target is a user id (transferUserId) rather than an address,
         * and the action is walletTransferId.
         */
        public static void walletTransferById(Context context,String transferUserId, String currency,String tradeAmount,String tradeMemo,String payCertificate,String payTimestamps,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // tradeAmount plays the role convertCoin has in walletTransfer. The rest of the
            // argument order matches that method.
            HttpSender.post(context,new WalletTransferByIdReq(Token,transferUserId, currency,tradeAmount,tradeMemo,payCertificate,payTimestamps,"walletTransferId").getParams(),true,requestCallback);
        }

        public  static void clickAd(Context context,String addressid,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            // There is no login guard here, so the request is built and posted even when
            // getLoginToken returns null. ClickAdReq then receives that null token. The action
            // string is clickAD, with a different case from the method name.
            HttpSender.post(context,new ClickAdReq(Token,addressid,"clickAD").getParams(),true,requestCallback);
        }

        public static void getMenuList(Context context,RequestCallback requestCallback){
            String Token=getLoginToken(context);
            if(TextUtils.isEmpty(Token))return;
            // Parameterless query built with BaseUrlReq, sending only the token and the action
            // getMenuList.
            HttpSender.post(context,new BaseUrlReq(Token,"getMenuList").getParams(),true,requestCallback);
        }

    }
}
