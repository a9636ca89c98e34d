package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hwmsdk.enums.SDKERR;

import org.junit.Test;

/**
 * A login that fails for an invalid token posts the error as a reason; the home page logs out or
 * waits for the meeting's end by that reason, and the meeting's end reports it back as an error.
 */
public class TokenInvalidEventTest {

    @Test
    public void reasonsNameTheTokenErrorsBothWays() {
        assertEquals("tokenInvalidByKickoff", TokenInvalidEvent.buildTip(SDKERR.USG_TOKEN_IS_INVAILD_BY_KICKOFF));
        assertEquals("tokenCreateByOtherSite", TokenInvalidEvent.buildTip(SDKERR.USG_TOKEN_IS_CRATER_BY_OTHERSITE));
        assertEquals(SDKERR.USG_INVALID_TOKEN,
                TokenInvalidEvent.getErrorCode(TokenInvalidEvent.buildTip(SDKERR.USG_INVALID_TOKEN)));
        assertEquals(SDKERR.SDK_LOGIN_E_ERR_JWTTOKEN_OUT_OF_DATE,
                TokenInvalidEvent.getErrorCode(TokenInvalidEvent.buildTip(SDKERR.SDK_LOGIN_E_ERR_JWTTOKEN_OUT_OF_DATE)));
        assertNull(TokenInvalidEvent.getErrorCode("someone@example.com"));
    }
}
