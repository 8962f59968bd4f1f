/*
 * Starts the Spring Boot service. It registers with Eureka, scans for Feign clients and skips
 * automatic DataSource setup, so no database settings are needed to boot.
 */
package cc.mirifen.tmall;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

@EnableEurekaClient
@EnableFeignClients
@SpringBootApplication(exclude={DataSourceAutoConfiguration.class})
public class MirifenTmallApplication {
	public static void main(String[] args) {
		SpringApplication.run(MirifenTmallApplication.class, args);
	}
}
