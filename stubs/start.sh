#!/usr/bin/env bash
# 在本机后台启动替身：RocketMQ name server 与 broker（代替阿里云 ONS）、TOP 服务端替身、Eureka 注册中心替身。
# 等到各自端口可连后返回；PID 记在 stubs/.run/pids，由 stubs/stop.sh 结束。
set -e
cd "$(dirname "$0")"
run="$PWD/.run"
mkdir -p "$run"
[ -s "$run/pids" ] && { echo "stand-ins already started (stubs/.run/pids); run stubs/stop.sh first"; exit 1; }
rm -rf "$run/store"

(cd rocketmq && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$run/rocketmq.cp")
(cd .. && mvn -q -B -DskipTests -pl stubs/eureka-server -am package)
cp eureka-server/target/eureka-server-1.0.0.jar "$run/"

printf 'listenPort=9876\nbindAddress=127.0.0.1\n' > "$run/namesrv.conf"
cat > "$run/broker.conf" <<CONF
brokerIP1=127.0.0.1
namesrvAddr=127.0.0.1:9876
bindAddress=127.0.0.1
autoCreateTopicEnable=true
autoCreateSubscriptionGroup=true
storePathRootDir=$run/store
storePathCommitLog=$run/store/commitlog
mappedFileSizeCommitLog=67108864
CONF

wait_port() {
    for i in $(seq 120); do
        (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null && return 0
        sleep 1
    done
    echo "port $1 did not open; see stubs/.run/*.log"
    exit 1
}

export ROCKETMQ_HOME="$run"
cp="$(cat "$run/rocketmq.cp")"
java -Xmx256m -cp "$cp" org.apache.rocketmq.namesrv.NamesrvStartup -c "$run/namesrv.conf" > "$run/namesrv.log" 2>&1 &
echo $! >> "$run/pids"
wait_port 9876
java -Xmx512m -cp "$cp" org.apache.rocketmq.broker.BrokerStartup -c "$run/broker.conf" > "$run/broker.log" 2>&1 &
echo $! >> "$run/pids"
java TopServer.java 18081 trades.tsv test-session > "$run/top.log" 2>&1 &
echo $! >> "$run/pids"
java -jar "$run/eureka-server-1.0.0.jar" > "$run/eureka.log" 2>&1 &
echo $! >> "$run/pids"
wait_port 10911
wait_port 18081
wait_port 8761
echo "stand-ins up: RocketMQ 127.0.0.1:9876, TOP http://127.0.0.1:18081/router/rest (session test-session), Eureka http://localhost:8761"
