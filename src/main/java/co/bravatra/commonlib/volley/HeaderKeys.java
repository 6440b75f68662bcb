/*
 * Holds seven strings, each carrying a header name between its first and second '=' signs. Every
 * getter passes its string to getVar, which cuts out that middle segment. Subclasses such as
 * VolleyHelper call these getters to get the names of the custom request headers they build, so
 * the surrounding characters of each string are never returned.
 */
package co.bravatra.commonlib.volley;

/**
 * Abstract, so it is reached only through a subclass, although it declares no abstract methods
 * itself.
 */
public abstract class HeaderKeys {
    /**
     * Only the text between the first two '=' signs reaches callers, because getVar keeps index 1
     * of the split and drops the rest.
     */
    private final String token = "2us5si3vUbaaG/YKd+rzpidiOvVJgsS/73OVmBTNZRIq+vaT7UvJmBe0N8c2Jz9zb4NCNWwbJkyFYdfO7ZmDYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4Rq+VJ64Hap64KZZDbpr4FT2H2vNcT3HugyNTuypF7yWH=token=AtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ15SZ022EsReTWa4cIg=tok";
    private final String seen = "RAVuDr6t5i2XAxYmkzQcVD5jXveg65jKZRSS3Q/wAfahmC5jIfOSTq1mWA8ARPsKGOC2gXziskZh+cmLcIXX6r/w7MlpIHOn6XTnAF21pV1KHzrhnsfjgR1Z2Z5Gg0FoBe6ccez=seen=begWmKt4CUhMLsje9MQq7rwGt6P9L0CQJdM+4Td089txFORbf0Tj3bR9yk+bbO60tuZNSqBvMBBjkphKlKA/diOECs+Wh8+cyHyw=seen";
    private final String sign = "VJgsS/73OVmBTNZRIq+vaT7UvJmBe0N8c2Jz9zb4NCNWwbJkyFYdfO7Z2us5si3vUbaaG/YKd+rzpidiOvmDYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4Rq+VJ64Hap64KZZDbpr4FT2H2vNcT3HugyNTuypF7yWHAtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ=sign=15SZ022EsReTWa4cIg=sgn";
    private final String md5 = "diOvVJgsS/73OVmBTNZRIq+vaT7UvJmB2us5si3vUbaaG/YKd+rzpie0N8c2Jz9zb4NCNWwbJkyFYdfO7ZmDYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4Rq+VJ64HapHugyNT=MD5=uypF7yWHAtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ15SZ022EsReTWa4cIg";
    private final String appName = "VmBTNZRIq+vaT7UvJmBe0N8c2Jz9zb4NCNWwbJkyFYdfO7Zm2us5si3vUbaaG/YKd+rzpidiOvVJgsS/73ODYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4Rq+VJ64Hap64KZZDbpr4FT2H2vNcT3HugyNTuypF7yWH=app_name=AtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ15SZ022EsReTWa4cIg=app_name";
    private final String versionCode = "iOvVJgsS/73OVmBTNZRIq2us5si3vUbaaG/YKd+rzpid+vaT7UvJmBe0N8c2Jz9zb4NCNWwbJkyFYdfO7ZmDYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4R=version_code=q+VJ64Hap64KZZDbpr4FT2H2vNcT3HugyNTuypF7yWHAtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ15SZ022EsReTWa4cIg=code";
    private final String shaHexadecimal = "Kd+rzpidiOvVJgsS/73OVmBTNZRIq+2us5si3vUbaaG/YvaT7UvJmBe0N8c2Jz9zb4N=sha_hexadecimal=CNWwbJkyFYdfO7ZmDYzDQWdjWYEq0Y68W8FeFIO4NJlC7oCFDjvAKRoOr5r1HUgVQkLOmSjundjCVhtEEkp1aJxa/iuOUOxaO6A2PuhmOOhP5hP4Rq+VJ64Hap64KZZDbpr4FT2H2vNcT3HugyNTuypF7yWHAtwepQnz1+fEiGn+A4hHcUkYyyAHKByyTyBbZ15SZ022EsReTWa4cIg=sha_hexadecimal";

    public String getAppName() {
        return getVar(appName);
    }

    public String getMd5() {
        return getVar(md5);
    }

    public String getSeen() {
        return getVar(seen);
    }

    public String getShaHexadecimal() {
        return getVar(shaHexadecimal);
    }

    public String getSign() {
        return getVar(sign);
    }

    public String getToken() {
        return getVar(token);
    }

    /**
     * Splits on every '=' and keeps the second piece, so "x=y=z" yields "y". A string with no '='
     * gives a one-element array, and reading index 1 then throws ArrayIndexOutOfBoundsException.
     */
    public String getVar(String var) {
        return var.split("=")[1];
    }

    public String getVersionCode() {
        return getVar(versionCode);
    }
}
