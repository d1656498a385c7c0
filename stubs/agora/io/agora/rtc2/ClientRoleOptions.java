// Stand-in for Agora RTC 4.x io.agora.rtc2.ClientRoleOptions.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = 2;
}
