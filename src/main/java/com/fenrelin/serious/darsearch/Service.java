/*
 * Plain data holder for a service, with an integer ID, four name strings and the integer ID of a
 * parent; its getters and setters read and write the fields directly, with no checks. The two
 * constructors differ only in whether the ID is given.
 */
package com.fenrelin.serious.darsearch;

public class Service {
    private int ServiceID;
    private String ServiceName1;
    private String ServiceName2;
    private String ServiceName3;
    private String ServiceName4;
    private int ParentID;

    public Service(int serviceID, String serviceName1, String serviceName2, String serviceName3, String serviceName4, int parentID) {
        ServiceID = serviceID;
        ServiceName1 = serviceName1;
        ServiceName2 = serviceName2;
        ServiceName3 = serviceName3;
        ServiceName4 = serviceName4;
        ParentID = parentID;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public void setServiceID(int serviceID) {
        ServiceID = serviceID;
    }

    public String getServiceName1() {
        return ServiceName1;
    }

    public void setServiceName1(String serviceName1) {
        ServiceName1 = serviceName1;
    }

    /**
     * Without an ID argument, ServiceID keeps the int default of 0 until setServiceID is called.
     */
    public Service(String serviceName1, String serviceName2, String serviceName3, String serviceName4, int parentID) {
        ServiceName1 = serviceName1;
        ServiceName2 = serviceName2;
        ServiceName3 = serviceName3;
        ServiceName4 = serviceName4;
        ParentID = parentID;
    }

    public String getServiceName2() {
        return ServiceName2;
    }

    public void setServiceName2(String serviceName2) {
        ServiceName2 = serviceName2;
    }

    public String getServiceName3() {
        return ServiceName3;
    }

    public void setServiceName3(String serviceName3) {
        ServiceName3 = serviceName3;
    }

    public String getServiceName4() {
        return ServiceName4;
    }

    public void setServiceName4(String serviceName4) {
        ServiceName4 = serviceName4;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }
}
