/*
 * Holds the datas object that login returns: the hx credential pair, the user id, a token, several
 * service URLs and payment strings, and two nested beans. YxzGlobalConstantBean carries the global
 * address constants and UserinfoBean carries the signed-in user's profile. All fields are public
 * and are only read through getters, so a key missing from the result leaves its field null, or 0
 * for pwd_errorNum.
 */
package com.brivefen.rongda.domain.login;

/**
 * 登录接口返回的datas
 */
public class LoginBean {
    /**
     * hx_username and hx_password form a credential pair kept as plain Strings.
     */
    public String hx_username;
    public String hx_password;
    public String userid;
    /**
     * rd_dms_token is stored as received, and nothing here checks or expires it.
     */
    public String rd_dms_token;
    public String yxz_web;
    /**
     * crm_userCenterPage here and CRM_UserCenterPage in YxzGlobalConstantBean are separate fields
     * that differ only in case, so each must be read from its own object.
     */
    public String crm_userCenterPage;
    public String bucketName;
    /**
     * getpaycode and getpayurl are data fields whose names begin with get, so their getters are
     * named getGetpaycode and getGetpayurl.
     */
    public String getpaycode;
    public String getpayurl;
    /**
     * Both nested beans stay null when the login result omits them, so check for null before you
     * read their fields.
     */
    public YxzGlobalConstantBean yxz_global_constant;
    public UserinfoBean userinfo;

    public String getHx_username() {
        return hx_username;
    }

    public String getHx_password() {
        return hx_password;
    }

    public String getUserid() {
        return userid;
    }

    public String getRd_dms_token() {
        return rd_dms_token;
    }

    public String getYxz_web() {
        return yxz_web;
    }

    public String getCrm_userCenterPage() {
        return crm_userCenterPage;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getGetpaycode() {
        return getpaycode;
    }

    public String getGetpayurl() {
        return getpayurl;
    }

    public YxzGlobalConstantBean getYxz_global_constant() {
        return yxz_global_constant;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /** 全局常量：OSS、环信等地址 */
    public static class YxzGlobalConstantBean {
        /**
         * Each constant is a String as delivered, and nothing here joins it with a path or checks
         * its format.
         */
        public String userRegister;
        public String ossChatMsgImageUrl;
        public String main_bucket_url;
        /**
         * ON_OFF_LINE_SERVER keeps its upper-case name, and its getter is getON_OFF_LINE_SERVER.
         */
        public String ON_OFF_LINE_SERVER;
        public String ossImageUrl;
        public String ossUrl;
        public String global_oss_rootdir;
        public String CRM_UserCenterPage;
        public String hx_im_apiurl;
        /**
         * cloudhome_proj_id, cloudhome_proj_number and cloudhome_pi_number are ids kept as
         * Strings, alongside the URL constants.
         */
        public String cloudhome_proj_id;
        public String cloudhome_proj_number;
        public String ossVoiceUrl;
        public String ossResourcesUrl;
        public String cloudhome_pi_number;
        public String viewUrl;

        public String getUserRegister() {
            return userRegister;
        }

        public String getOssChatMsgImageUrl() {
            return ossChatMsgImageUrl;
        }

        public String getMain_bucket_url() {
            return main_bucket_url;
        }

        public String getON_OFF_LINE_SERVER() {
            return ON_OFF_LINE_SERVER;
        }

        public String getOssImageUrl() {
            return ossImageUrl;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public String getGlobal_oss_rootdir() {
            return global_oss_rootdir;
        }

        public String getCRM_UserCenterPage() {
            return CRM_UserCenterPage;
        }

        public String getHx_im_apiurl() {
            return hx_im_apiurl;
        }

        public String getCloudhome_proj_id() {
            return cloudhome_proj_id;
        }

        public String getCloudhome_proj_number() {
            return cloudhome_proj_number;
        }

        public String getOssVoiceUrl() {
            return ossVoiceUrl;
        }

        public String getOssResourcesUrl() {
            return ossResourcesUrl;
        }

        public String getCloudhome_pi_number() {
            return cloudhome_pi_number;
        }

        public String getViewUrl() {
            return viewUrl;
        }
    }

    /** 登录用户信息 */
    public static class UserinfoBean {
        /**
         * UserinfoBean mirrors UserBean but types email, md5 and remarks as Object instead of
         * String, and it adds pwd_errorNum. Code that copies between the two must convert those
         * fields.
         */
        public String user_id;
        public String password;
        public String name;
        public String sex;
        public String company;
        public String dept;
        public String job;
        public String valid_flag;
        public String user_img;
        public String create_date;
        public String del_flag;
        public Object email;
        public Object phone;
        public Object md5;
        public Object create_by;
        public Object remarks;
        /**
         * pwd_errorNum is a primitive int, so it reads 0 when the login result leaves it out.
         */
        public int pwd_errorNum;

        public String getUser_id() {
            return user_id;
        }

        public String getPassword() {
            return password;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getCompany() {
            return company;
        }

        public String getDept() {
            return dept;
        }

        public String getJob() {
            return job;
        }

        public String getValid_flag() {
            return valid_flag;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public Object getEmail() {
            return email;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getMd5() {
            return md5;
        }

        public Object getCreate_by() {
            return create_by;
        }

        public Object getRemarks() {
            return remarks;
        }

        public int getPwd_errorNum() {
            return pwd_errorNum;
        }
    }
}
