package com.valtevio.mxx;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the backend stand-in, runs the app from its launcher under
 * Robolectric, its host, and prints each screen reached with the texts it shows. Not part of the test suite (mvn test
 * -Dtest=AppLauncher runs it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        System.out.println("backend stand-in at " + driver.backend.url());
        Activity screen = driver.launch();
        print(screen);
        driver.waitFor(4500);
        while (screen.isFinishing()) {
            screen = driver.next();
            print(screen);
        }
        driver.close();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(AppDriver.texts(screen.getWindow().getDecorView()));
    }
}
