package com.synolor.common.util;

import static org.junit.Assert.assertEquals;

import com.synolor.common.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The "encryption" field of a server reply, written as the backend writes it (Base64 of the UTF-8
 * JSON), opens to the JSON text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class CommonUtilsDecryptTest {

    @Test
    public void encryptionFieldOpensToTheJsonText() {
        String json = "{\"data\":{\"fileUrl\":\"https://files.example/讲义.pdf\",\"expire\":3600}}";
        String encryption = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));

        assertEquals(json, CommonUtils.decrypt(encryption));
    }
}
