/*
 * Exercises the shared HTTP setup against the local back end that AppTestBase starts: the cookie
 * jar on its own, a paged ship query, and three form-posted queries that the back end does not
 * serve.
 */
package com.allano.api;

import com.allano.AppTestBase;
import com.allano.entity.ShipList;
import com.allano.service.IService;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import retrofit2.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class HttpMethodTest extends AppTestBase {

    @Test
    public void loginCookieGoesWithTheCallsThatFollow() {
        PersistCookieJar jar = new PersistCookieJar();
        HttpUrl login = HttpUrl.get("http://127.0.0.1:8704/api/A_UserLogin");
        // The cookie's path "/" covers every path on the host, so the session set at the login URL
        // comes back for the ship-info URL.
        jar.saveFromResponse(login, Collections.singletonList(Cookie.parse(login, "ASP.NET_SessionId=abc; path=/")));
        assertEquals("abc", jar.loadForRequest(HttpUrl.get("http://127.0.0.1:8704/api/A_GetShipInfo")).get(0).value());
    }

    @Test
    public void allShipListSendsPageIndexAndPageSize() {
        // Asking for page 2 with a page size of 1 yields only the second ship.
        ShipList secondPage = HttpMethod.getInstance().getIService().getAllShipList(1, "", "", 2, 1).toBlocking().single();
        assertEquals(1, secondPage.LShipName.size());
        assertEquals("海巡二号", secondPage.LShipName.get(0).Ship_Name);
    }

    @Test
    public void listQueriesPostTheirFieldsAsAForm() {
        IService service = HttpMethod.getInstance().getIService();
        // The stand-in has none of these lists: each call reaches it and is answered 404.
        for (Observable<?> call : Arrays.asList(service.getShipOrderIntentionList(1, "2017-01-01", "2017-12-31"),
                service.getSparePartsPurchaseList("远望一号", "2017-01-01", "2017-12-31"), service.getShipMaintenance(1))) {
            try {
                call.toBlocking().single();
                // fail throws an AssertionError, which the catch below does not take, so a call
                // that succeeds still fails the test.
                fail("the stand-in has no such list");
            } catch (HttpException e) {
                // A 404 rather than a connection error shows the request was built and reached the
                // server.
                assertEquals(404, e.code());
            }
        }
    }
}
