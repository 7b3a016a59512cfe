/*
 * Exercises UnionAuth's package-private file helpers against the real file system: findFile must
 * locate pom.xml in the working directory and return null under a directory that does not exist,
 * and getCertificates must load three certificate files from src/test/resources.
 */
package com.dalrevex.utils;

import java.io.File;
import java.security.cert.Certificate;

import org.junit.Assert;
import org.junit.Test;

public final class UnionAuthTest {

    @Test
    public void findFile() throws Exception {
        String path = System.getProperty("user.dir");
        String filename = "pom.xml";

        UnionAuth auth = new UnionAuth();
        // Passes only when tests run with user.dir set to the project root that holds pom.xml.
        File file = auth.findFile(path, "pom.xml");
        Assert.assertTrue(file.exists());
    }

    @Test
    public void findFileError() throws Exception {
        String path = "/path/path";
        String filename = "pom.xml";

        UnionAuth auth = new UnionAuth();
        File file = auth.findFile("/path/path", "pom.xml");
        Assert.assertTrue(file == null);
    }

    @Test
    public void getCertificates() throws Exception {
        String path = new StringBuilder().append(System.getProperty("user.dir")).append(File.separator)
            .append("src").append(File.separator)
            .append("test").append(File.separator)
            .append("resources").toString();
        String files = "root1024.cer, user1024.cer, sub1024.cer";

        UnionAuth auth = new UnionAuth();
        // The names carry spaces after the commas, so passing depends on per-name trimming and one
        // array slot per name.
        Certificate[] certificates = auth.getCertificates(path, "root1024.cer, user1024.cer, sub1024.cer");
        Assert.assertTrue(certificates.length == 3);
    }

}
