/*
 * Enumerates sales platforms, each constant pairing a numeric string code with a Chinese display
 * name.
 */
package cc.mirifen.tmall.constants;

public enum PlatformEnum {

	/**淘宝*/
	PLATFORM_TAO_BAO("1","淘宝"),
	/**京东*/
	PLATFORM_JING_DONG("2", "京东"),
    /**微信*/
    PLATFORM_WEI_XIN("3","微信"),
    /**tob*/
    PLATFORM_TOB("4", "tob"),
    /**抖音*/
    PLATFORM_DOU_YIN("5", "抖音"),
    /**拼多多*/
    PLATFORM_PDD("6","拼多多"),
    /**快手*/
    PLATFORM_KUAI_SHOU("7","快手"),
    /**小红书*/
    PLATFORM_XIAO_HONG_SHU("8","小红书"),
    /**微信视频号*/
    PLATFORM_SHI_PING_HAO("9","微信视频号"),
    /**有赞*/
    PLATFORM_YOU_ZAN("10","有赞"),
    /**东方甄选*/
    PLATFORM_DONG_FANG_ZHEN_XUAN("11","东方甄选"),
    /**鲸灵*/
    PLATFORM_JING_LING("12","鲸灵"),
    /**唯品会*/
    PLATFORM_WEI_PIN_HUI("13","唯品会"),
    /**盒马*/
    PLATFORM_HE_MA("14","盒马"),
    /**
     * Codes run "1" to "14" in declaration order, so PLATFORM_TAO_BAO has ordinal 0 and code "1".
     */
    ;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	/**
	 * Constants are shared singletons, so setting a code here changes it for every user of that
	 * constant.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	PlatformEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}
}
