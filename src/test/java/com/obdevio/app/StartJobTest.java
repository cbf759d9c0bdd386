package com.obdevio.app;

import com.obdevio.app.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartJobTest extends AppTest {
    @Test
    public void signInOpensMain() {
        MainActivity main = signIn();
        assertNotNull(main);
        settle();
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
